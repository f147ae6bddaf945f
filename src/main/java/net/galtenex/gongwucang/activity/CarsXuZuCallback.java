/*
 * Turns the renewal presenter's replies into screen changes on the XuZuAty it holds. A failed
 * request only shows a toast, and code 1 returns to the home screen. Code 0 either logs the user
 * out or shows the server's message. Any other code matches neither branch and does nothing, not
 * even closing the popup.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.XuZuBean;
import net.galtenex.gongwucang.presenter.view.ICarsXuZuView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Handles the renewal reply. The error, refusal and success paths close activity.popupWindow
 * when the screen has one open.
 */
class CarsXuZuCallback implements ICarsXuZuView {
    final XuZuAty activity;

    CarsXuZuCallback(XuZuAty activity) {
        this.activity = activity;
    }

    /**
     * Runs when the request fails before any reply arrives, so it shows a fixed failure text
     * instead of a server message.
     */
    @Override
    public void onAccessTokenError(final Throwable e) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        ToastUtil.getNormalToast(activity, "续租失败！");
    }

    @Override
    public void onCarsxuzuStart(@NonNull final XuZuBean xuZuBean) {
        // Success clears the task and returns to the home screen (MainActivity), so back cannot
        // reopen this screen.
        if (xuZuBean.getCode() == 1) {
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
            Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (xuZuBean.getCode() == 0) {
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
            // Only an exact match with this login-expiry text logs the user out: isLogin, uid and
            // token are reset, the push alias is cleared, and LoginActivity starts in a fresh
            // task. Because equals is called on getMsg(), a null message would throw here.
            if (xuZuBean.getMsg().equals("登录过期")) {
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
                // Any other refusal shows the server's text unchanged.
                ToastUtil.getNormalToast(activity.getBaseContext(), xuZuBean.getMsg());
            }
        }
    }
}
