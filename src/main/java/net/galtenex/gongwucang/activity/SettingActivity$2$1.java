/*
 * Receives the sign-out result for the logout confirmed in SettingActivity$2. The presenter
 * reports either a token error, which only shows a failure toast, or a RegisterBean whose code
 * decides between clearing the session and returning to login or just showing the server's
 * message.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class SettingActivity$2$1
  implements IYanZhengView
{
  final SettingActivity$2 this$1;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5866, 5867 });
  }
  
  SettingActivity$2$1(SettingActivity$2 listener)
  {
    this.this$1 = listener;
  }
  
  /**
   * The stored session is left as it was, so the user stays logged in on this screen.
   */
  @Override
  public void onAccessTokenError(Throwable throwable)
  {
    ToastUtil.getNormalToast(this$1.this$0.getBaseContext(), "退出失败！");
  }
  
  /**
   * Code 1: the session is cleared and the task restarts at LoginActivity. Code 0 does the same
   * after the expiry toast, or shows the server's message.
   */
  @Override
  public void onYanZhengStart(@NonNull RegisterBean registerBean)
  {
    SettingActivity activity = this$1.this$0;
    if (registerBean.getCode() == 1)
    {
      backToLogin(activity);
    }
    else if (registerBean.getCode() == 0)
    {
      // Only this exact text counts as expiry; any other code-0 message is shown as is. Codes
      // other than 1 and 0 do nothing.
      if (registerBean.getMsg().equals("登录过期"))
      {
        ToastUtil.getNormalToast(activity.getBaseContext(), "登陆过期，请重新登陆");
        backToLogin(activity);
      }
      else
      {
        ToastUtil.getNormalToast(activity.getBaseContext(), registerBean.getMsg());
      }
    }
  }
  
  /**
   * This clears the isLogin flag that SplashActivity reads, so the next launch goes to login. The
   * two intent flags start LoginActivity alone in a fresh task.
   */
  private static void backToLogin(SettingActivity activity)
  {
    PreferenceUtil.setEditB("isLogin", false, activity.getBaseContext());
    PreferenceUtil.setEdit("uid", "", activity.getBaseContext());
    PreferenceUtil.setEdit("token", "", activity.getBaseContext());
    MyApplication.getInstance().setJpushAlias("");
    Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.finish();
  }
}
