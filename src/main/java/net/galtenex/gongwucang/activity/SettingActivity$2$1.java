package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;

/**
 * Callback inside the second click listener. It reaches the activity only through this$1, whose
 * this$0 is the activity.
 */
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
  
  @Override
  public native void onAccessTokenError(Throwable throwable);
  
  @Override
  public native void onYanZhengStart(@NonNull RegisterBean registerBean);
}
