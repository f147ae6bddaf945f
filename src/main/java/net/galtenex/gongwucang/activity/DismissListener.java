package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.widget.PopupWindow;

import net.galtenex.gongwucang.R;

/**
 * When the popup is dismissed, cancel is highlighted and the task restarts at the home screen
 * (MainActivity), clearing every activity above it.
 */
class DismissListener implements PopupWindow.OnDismissListener {
    final XuZuAty activity;

    DismissListener(XuZuAty activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.xuzuCancel.setBackgroundResource(R.drawable.bg_short_rental_choice);
        activity.xuzuCancel.setTextColor(activity.getResources().getColor(R.color.color_c_f27a38));
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
