/*
 * Receives the complaint submission result for TouSuAty. Code 1 shows success and closes the
 * screen. Code 0 with the session-expired message clears the stored login state and push alias and
 * restarts at LoginActivity. Any other code-0 message is shown as is, and other codes do nothing.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class TouSuAty$2 implements IYanZhengView {
  final TouSuAty activity;

  TouSuAty$2(TouSuAty activity) {
    this.activity = activity;
  }

  public void onAccessTokenError(Throwable e) {
    ToastUtil.getNormalToast(activity.getBaseContext(), "投诉失败！");
  }

  public void onYanZhengStart(@NonNull RegisterBean call) {
    if (call.getCode() == 1) {
      ToastUtil.getNormalToast(activity.getBaseContext(), "投诉成功！");
      this.activity.finish();
    } else if (call.getCode() == 0) {
      if (call.getMsg().equals("登录过期")) {
        ToastUtil.getNormalToast(activity.getBaseContext(), "登陆过期，请重新登陆");
        PreferenceUtil.setEditB("isLogin", false, activity.getBaseContext());
        PreferenceUtil.setEdit("uid", "", activity.getBaseContext());
        PreferenceUtil.setEdit("token", "", activity.getBaseContext());
        MyApplication.getInstance().setJpushAlias("");
        Intent login = new Intent(activity.getBaseContext(), LoginActivity.class);
        // NEW_TASK is needed to start an activity from the base context, which is not an Activity.
        // Together with CLEAR_TASK it drops the existing back stack, so the user lands on login
        // alone.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.getBaseContext().startActivity(login);
        this.activity.finish();
      } else {
        ToastUtil.getNormalToast(activity.getBaseContext(), call.getMsg());
      }
    }
  }
}
