/*
 * Cancel handler for the logout confirmation popup: it only dismisses the popup, so the stored
 * session is untouched.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

class SettingActivity$1
  implements View.OnClickListener
{
  final SettingActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5103, 1 });
  }
  
  SettingActivity$1(SettingActivity activity)
  {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this$0.popupWindow.dismiss();
  }
}
