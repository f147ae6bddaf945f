/*
 * Handles the phone-change reply for UpdatePhoneAty, which arrives as a UsersBean. Code 1 copies
 * each field of the returned user into preferences, replacing the stored session, and then closes
 * the screen. Code 0 either treats the session as expired and restarts at login, or shows the
 * server's message. Other codes do nothing.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class LoginCallback implements ILoginView {
    final UpdatePhoneAty activity;

    LoginCallback(UpdatePhoneAty activity) {
        this.activity = activity;
    }

    /**
     * Reached when the request fails, not when the server refuses, so only a toast is shown and
     * the stored session is left as it was.
     */
    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(activity.getBaseContext(), "修改失败！");
    }

    @Override
    public void onLoginStart(@NonNull UsersBean usersBean) {
        if (usersBean.getCode() == 1) {
            ToastUtil.getNormalToast(activity.getBaseContext(), "修改成功！");
            // Whatever getId() returns is turned into its string form by appending an empty
            // string, so uid is always stored as text.
            PreferenceUtil.setEdit("uid", usersBean.getData().getUser().getId() + "", activity.getBaseContext());
            PreferenceUtil.setEdit("token", usersBean.getData().getUser().getToken(), activity.getBaseContext());
            PreferenceUtil.setEditB("isLogin", true, activity.getBaseContext());
            PreferenceUtil.setEdit("username", usersBean.getData().getUser().getUsername(), activity.getBaseContext());
            PreferenceUtil.setEdit("mobile_phone", usersBean.getData().getUser().getMobile(), activity.getBaseContext());
            // The avatar is stored as one string, HOST_BASE_URL followed by the head value the
            // server returns.
            PreferenceUtil.setEdit("avator", ApiDefine.HOST_BASE_URL + usersBean.getData().getUser().getHead(), activity.getBaseContext());
            PreferenceUtil.setEdit("company_id", usersBean.getData().getUser().getCompany_id(), activity.getBaseContext());
            PreferenceUtil.setEdit("sex", usersBean.getData().getUser().getSex(), activity.getBaseContext());
            PreferenceUtil.setEdit("city", usersBean.getData().getUser().getCity(), activity.getBaseContext());
            PreferenceUtil.setEdit("nickname", usersBean.getData().getUser().getNickname(), activity.getBaseContext());
            PreferenceUtil.setEdit("realname", usersBean.getData().getUser().getRealname(), activity.getBaseContext());
            PreferenceUtil.setEdit("email", usersBean.getData().getUser().getEmail(), activity.getBaseContext());
            PreferenceUtil.setEdit("address", usersBean.getData().getUser().getAddress(), activity.getBaseContext());
            PreferenceUtil.setEdit("car_total", usersBean.getData().getUser().getCar_total(), activity.getBaseContext());
            PreferenceUtil.setEdit("car_mileage", usersBean.getData().getUser().getCar_mileage(), activity.getBaseContext());
            PreferenceUtil.setEdit("age", usersBean.getData().getUser().getAge(), activity.getBaseContext());
            activity.finish();
        } else if (usersBean.getCode() == 0) {
            // This is the same exact-text check as the renewal callback. On a match, isLogin, uid
            // and token are reset and the push alias is cleared. LoginActivity then starts with
            // NEW_TASK | CLEAR_TASK, so no earlier screen stays on the back stack.
            if (usersBean.getMsg().equals("登录过期")) {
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
                // Any other refusal shows the server's text as given.
                ToastUtil.getNormalToast(activity.getBaseContext(), usersBean.getMsg());
            }
        }
    }
}
