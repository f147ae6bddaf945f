/*
 * Handles the result of ending a running order, which the finish presenter in
 * ZuCheDetailed2Aty.onClick sends here. Code 1 broadcasts ORDER_PAY2 and reloads the order. Code 0
 * either signs the user out on the expired-login message or toasts the server's message. Any other
 * code is ignored.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class ZuCheDetailed2Aty$11 implements IYanZhengView {
    final ZuCheDetailed2Aty activity;

    ZuCheDetailed2Aty$11(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this.activity.getBaseContext(), "结束订单失败");
    }

    public void onYanZhengStart(@NonNull RegisterBean call) {
        if (call.getCode() == 1) {
            // The activity's receiver is registered for ORDER_PAY2, so this broadcast also
            // triggers a load besides the direct call below.
            this.activity.sendBroadcast(new Intent("ORDER_PAY2"));
            this.activity.orderZuCheDetailedPresenter.YanZhengAsyncTask(this.activity.order_id, 0);
        } else if (call.getCode() == 0) {
            // Same sign-out steps as loginExpired, written inline; return skips the generic toast.
            if (call.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(this.activity.getBaseContext(), "登陆过期，请重新登陆");
                PreferenceUtil.setEditB("isLogin", false, this.activity.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this.activity.getBaseContext());
                PreferenceUtil.setEdit("token", "", this.activity.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(this.activity.getBaseContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            ToastUtil.getNormalToast(this.activity.getBaseContext(), call.getMsg());
        }
    }
}
