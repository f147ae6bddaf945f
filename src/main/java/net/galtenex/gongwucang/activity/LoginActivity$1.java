/*
 * Receives the login presenter's result for LoginActivity. On success it saves the session and
 * profile to preferences, registers the push alias and replaces the login screen with
 * MainActivity. On a rejected code or an error it only shows a toast. The enclosing activity, held
 * in this$0, supplies the context, navigation and finish.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class LoginActivity$1 implements ILoginView {

    /**
     * The activity this callback reports to; every toast, preference write and navigation goes
     * through it.
     */
    final LoginActivity this$0;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{2531, 2532});
    }

    LoginActivity$1(LoginActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Code 1 stores the session and the user's profile as RegisterActivity does and opens
     * MainActivity; any other code shows the server's message.
     */
    @Override
    public void onLoginStart(@NonNull UsersBean bean) {
        if (bean.getCode() == 1) {
            ToastUtil.getNormalToast(this$0.getBaseContext(), "登录成功！");
            UsersBean.DataBean.UserBean user = bean.getData().getUser();
            // The id is joined with an empty string, so an id of 42 is stored as "42". The same
            // text is passed as the push alias further down.
            PreferenceUtil.setEdit("uid", user.getId() + "", this$0.getBaseContext());
            PreferenceUtil.setEdit("token", user.getToken(), this$0.getBaseContext());
            // isLogin is the only value written as a boolean, through setEditB; every other key is
            // written as text through setEdit.
            PreferenceUtil.setEditB("isLogin", true, this$0.getBaseContext());
            PreferenceUtil.setEdit("username", user.getUsername(), this$0.getBaseContext());
            PreferenceUtil.setEdit("mobile_phone", user.getMobile(), this$0.getBaseContext());
            // HOST_BASE_URL is prepended to whatever getHead returns, so readers of "avator" get
            // the joined string rather than the raw field.
            PreferenceUtil.setEdit("avator", ApiDefine.HOST_BASE_URL + user.getHead(), this$0.getBaseContext());
            PreferenceUtil.setEdit("company_id", user.getCompany_id(), this$0.getBaseContext());
            PreferenceUtil.setEdit("sex", user.getSex(), this$0.getBaseContext());
            PreferenceUtil.setEdit("city", user.getCity(), this$0.getBaseContext());
            PreferenceUtil.setEdit("nickname", user.getNickname(), this$0.getBaseContext());
            PreferenceUtil.setEdit("realname", user.getRealname(), this$0.getBaseContext());
            PreferenceUtil.setEdit("email", user.getEmail(), this$0.getBaseContext());
            PreferenceUtil.setEdit("address", user.getAddress(), this$0.getBaseContext());
            PreferenceUtil.setEdit("car_total", user.getCar_total(), this$0.getBaseContext());
            PreferenceUtil.setEdit("car_mileage", user.getCar_mileage(), this$0.getBaseContext());
            PreferenceUtil.setEdit("age", user.getAge(), this$0.getBaseContext());
            PreferenceUtil.setEdit("nowtime", user.getNowtime(), this$0.getBaseContext());
            MyApplication.getInstance().setJpushAlias(user.getId() + "");
            // finish runs after startActivity so the login screen leaves the back stack, and Back
            // from MainActivity does not return to it.
            this$0.startActivity(new Intent(this$0, MainActivity.class));
            this$0.finish();
        } else {
            // The server's msg is shown unchanged, and the activity stays open so the user can
            // correct the input and retry.
            ToastUtil.getNormalToast(this$0.getBaseContext(), bean.getMsg());
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // The Throwable's detail is not shown; the user sees a fixed failure text and stays on the
        // login screen.
        ToastUtil.getNormalToast(this$0.getBaseContext(), "登录失败！");
    }
}
