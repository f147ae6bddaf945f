/*
 * Presenter callback for PriceExplainAty's price list. A code 1 reply appends the data to the
 * activity's list, refreshes the adapter and ends the refresh indicator. A code 0 "登录过期" reply
 * clears the stored login and restarts at LoginActivity, while any other code 0 reply shows its
 * message. A failed request shows a toast and ends the refresh indicator.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.presenter.view.IPriceListView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class PriceExplainListener implements IPriceListView {
    final PriceExplainAty activity;

    PriceExplainListener(PriceExplainAty activity) {
        this.activity = activity;
    }

    @Override
    public void onCarsTypeStart(@NonNull PriceExplainBean priceExplainBean) {
        if (priceExplainBean.getCode() == 1) {
            // Data is appended, not replaced, so each further successful reply adds its rows after
            // the ones already shown.
            activity.mList.addAll(priceExplainBean.getData());
            activity.explainAdapter.notifyDataSetChanged();
            activity.priceExplainListview.onRefreshComplete();
        } else if (priceExplainBean.getCode() == 0) {
            if (priceExplainBean.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(activity.getBaseContext(), "登陆过期，请重新登陆");
                //登录信息在这里
                PreferenceUtil.setEditB("isLogin", false, activity.getBaseContext());
                PreferenceUtil.setEdit("uid", "", activity.getBaseContext());
                PreferenceUtil.setEdit("token", "", activity.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
                // NEW_TASK with CLEAR_TASK opens login in a fresh task and removes this screen's
                // back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtil.getNormalToast(activity.getBaseContext(), priceExplainBean.getMsg());
            }
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(activity.getBaseContext(), "获取价格说明失败");
        // Ending the refresh here keeps the pull indicator from spinning after a failed request.
        activity.priceExplainListview.onRefreshComplete();
    }
}
