/*
 * Receives the result of placing an order from ConFirmCarAty and moves the user on. Code 1 opens
 * OrderPaymentAty with the new order's id, the amount after the coupon and the coupon fields, then
 * closes the confirmation screen. Code 0 either ends the expired login and goes to LoginActivity,
 * or shows the server's message. Any other code does nothing.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.ConfirmBean;
import net.galtenex.gongwucang.presenter.view.IConFirmView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class ConFirmCarAty$1 implements IConFirmView {
    /**
     * The screen whose payPrice, ff and Type fields are read when the reply arrives, and which is
     * finished on success or on an expired login.
     */
    final ConFirmCarAty activity;

    ConFirmCarAty$1(ConFirmCarAty activity) {
        this.activity = activity;
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this.activity, "下单失败");
    }

    @Override
    public void onConFirmStart(@NonNull ConfirmBean call) {
        if (call.getCode() == 1) {
            String order_id = call.getData().getOrder().getId();
            Intent intent = new Intent(this.activity, OrderPaymentAty.class);
            // The price extra is the after-coupon payPrice as text, for example "160.0", not the
            // pre-coupon estimate that the order was sent with.
            intent.putExtra("price", "" + activity.payPrice);
            intent.putExtra("order_id", order_id);
            intent.putExtra("ff", activity.ff);
            intent.putExtra("Type", activity.Type);
            intent.putExtra("type", "xiadan");
            this.activity.startActivity(intent);
            activity.finish();
        } else if (call.getCode() == 0) {
            if (call.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(activity, "登陆过期，请重新登陆");
                PreferenceUtil.setEditB("isLogin", false, this.activity.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this.activity.getBaseContext());
                PreferenceUtil.setEdit("token", "", this.activity.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtil.getNormalToast(activity.getBaseContext(), call.getMsg());
            }
        }
    }
}
