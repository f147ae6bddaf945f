/*
 * Dismiss listener for the logout popup; its callback is empty, so dismissing the popup triggers
 * nothing further.
 */
package net.galtenex.gongwucang.activity;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class SettingActivity$3
  implements PopupWindow.OnDismissListener
{
  final SettingActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5719, 1 });
  }
  
  SettingActivity$3(SettingActivity activity)
  {
    this.this$0 = activity;
  }
  
  @Override
  public void onDismiss()
  {
  }
}
