/*
 * Handles a click for XuZuAty. While the renewal presenter is loading it only shows a toast and
 * changes nothing. Otherwise it highlights the commit button and dims the cancel button, the
 * reverse of SecondClickListener's styling. It starts no request itself.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.utils.ToastUtil;

class FirstClickListener implements View.OnClickListener {


    final XuZuAty activity;

    FirstClickListener(XuZuAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.carsXuZuPresenter.isLoading) {
            ToastUtil.getNormalToast(activity, "上一项正在续租");
        } else {
            activity.xuzuCommit.setBackgroundResource(R.drawable.bg_short_rental_choice);
            activity.xuzuCommit.setTextColor(activity.getResources().getColor(R.color.color_c_f27a38));
            activity.xuzuCancel.setBackgroundResource(R.drawable.bg_car_order);
            activity.xuzuCancel.setTextColor(activity.getResources().getColor(R.color.color_second));
        }
    }
}
