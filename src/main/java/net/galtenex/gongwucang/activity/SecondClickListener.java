/*
 * Handles a click for XuZuAty and does nothing but show a toast while a renewal is loading.
 * Otherwise it highlights cancel, dims commit and finishes the activity, so the new styling shows
 * only until the screen closes.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.utils.ToastUtil;

class SecondClickListener implements View.OnClickListener {

    final XuZuAty activity;

    SecondClickListener(XuZuAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.carsXuZuPresenter.isLoading) {
            ToastUtil.getNormalToast(activity, "上一项正在续租");
        } else {

            activity.xuzuCancel.setBackgroundResource(R.drawable.bg_short_rental_choice);
            activity.xuzuCancel.setTextColor(activity.getResources().getColor(R.color.color_c_f27a38));
            activity.xuzuCommit.setBackgroundResource(R.drawable.bg_car_order);
            activity.xuzuCommit.setTextColor(activity.getResources().getColor(R.color.color_second));
            // Finishing here closes the screen without sending any renewal.
            activity.finish();
        }
    }
}
