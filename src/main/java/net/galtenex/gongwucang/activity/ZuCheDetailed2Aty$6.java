package net.galtenex.gongwucang.activity;

import android.widget.PopupWindow;

import com.ali.fixHelper;

/**
 * Dismiss listener of the renewal reminder. The popup stays assigned, so the reminder opens once
 * per screen.
 */
class ZuCheDetailed2Aty$6 implements PopupWindow.OnDismissListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6401, 1});
    }

    ZuCheDetailed2Aty$6(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onDismiss() {
    }
}
