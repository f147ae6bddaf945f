/*
 * Asks the server for an Alipay charge for the order in order_id and hands a granted charge to the
 * Ping++ SDK; any other answer ends the screen after a message. A refusal that means the session
 * expired first signs the user out and restarts at the login screen.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.pingplusplus.android.Pingpp;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.presenter.implement.OrderPay3Presenter;
import net.galtenex.gongwucang.presenter.view.IPayMentView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Pays an order by Alipay: asks the server for the order's Alipay charge (Payment/order), then pays
 * it as PayAty1 does. Started by OrderPaymentAty with "order_id", "price" and "from".
 */
public class Alipay2Aty extends PayAty1 {

    @Override
    void pay() {
        new OrderPay3Presenter(this, new IPayMentView() {
            @Override
            public void onYanZhengStart(@NonNull PayMentBean call) {
                // Code 1 carries the charge in data, and the method returns without finish(), so
                // the activity stays alive while Ping++ runs the payment.
                if (call.getCode() == 1) {
                    Pingpp.createPayment(Alipay2Aty.this, call.getData());
                    return;
                }
                // Only code 0 with exactly this message counts as an expired session; any other
                // refusal just shows the server's message before the screen closes.
                if (call.getCode() == 0 && call.getMsg().equals("登录过期")) {
                    ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                    PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                    PreferenceUtil.setEdit("uid", "", getBaseContext());
                    PreferenceUtil.setEdit("token", "", getBaseContext());
                    MyApplication.getInstance().setJpushAlias("");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every screen of the old session, so Back
                    // cannot return into it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                }
                finish();
            }

            @Override
            public void onAccessTokenError(Throwable throwable) {
                ToastUtil.getNormalToast(getBaseContext(), "支付失败");
                finish();
            }
        }).orderPaymentAsyncTask(order_id, "alipay", 1);
    }
}
