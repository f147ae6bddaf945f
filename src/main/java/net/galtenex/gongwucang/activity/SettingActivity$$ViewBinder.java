package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * ButterKnife finds this binder by the target class name plus "$$ViewBinder", so keep this name
 * unchanged.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  static
  {
    fixHelper.fixfunc(new int[] { 6095, 6096, 6097, 6098 });
  }
  
  @Override
  public native void bind(ButterKnife.Finder finder, T target, Object source);
  
  @Override
  public native void unbind(T target);
  
}
