/*
 * Handles the verification-code reply for UpdatePhoneAty. Code 1 starts the resend countdown on
 * the activity. Code 0 either logs the user out on the login-expiry message or shows the server
 * text in a toast. Other codes are ignored.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class YanZhengCallback implements IYanZhengView {
    final UpdatePhoneAty activity;

    YanZhengCallback(UpdatePhoneAty activity) {
        this.activity = activity;
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(activity.getBaseContext(), "发送失败！");
    }

    @Override
    public void onYanZhengStart(@NonNull RegisterBean registerBean) {
        if (registerBean.getCode() == 1) {
            // A new 60000 ms timer ticking every 1000 ms is stored in activity.time so onDestroy
            // can cancel it, and the obtain button stays disabled until it finishes.
            activity.time = activity.new TimeCount(60000, 1000);
            activity.time.start();//开始计时
        } else if (registerBean.getCode() == 0) {
            // On the exact login-expiry text the stored session is cleared and LoginActivity
            // replaces the whole task. Any other refusal only shows the server's message.
            if (registerBean.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(activity.getBaseContext(), "登陆过期，请重新登陆");
                PreferenceUtil.setEditB("isLogin", false, activity.getBaseContext());
                PreferenceUtil.setEdit("uid", "", activity.getBaseContext());
                PreferenceUtil.setEdit("token", "", activity.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtil.getNormalToast(activity.getBaseContext(), registerBean.getMsg());
            }
        }

    }
}
