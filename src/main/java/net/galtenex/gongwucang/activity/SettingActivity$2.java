/*
 * Confirm handler for the logout popup: it creates a SignoutPresenter that reports to
 * SettingActivity$2$1, starts the asynchronous sign-out, and closes the popup.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

import net.galtenex.gongwucang.presenter.implement.SignoutPresenter;

class SettingActivity$2
  implements View.OnClickListener
{
  final SettingActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5095, 1 });
  }
  
  SettingActivity$2(SettingActivity activity)
  {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this$0.signoutPresenter = new SignoutPresenter(this$0, new SettingActivity$2$1(this));
    this$0.signoutPresenter.signoutAsyncTask();
    // The popup closes right away, without waiting for the result.
    this$0.popupWindow.dismiss();
  }
}
