package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * ButterKnife binder for LimitSubmitAty; bind and unbind are native, and fixHelper.fixfunc runs
 * once when the class loads.
 */
public class LimitSubmitAty$$ViewBinder<T extends LimitSubmitAty>
  implements ButterKnife.ViewBinder
{
  static
  {
    fixHelper.fixfunc(new int[] { 263, 264, 265, 266 });
  }

  native public void bind(ButterKnife.Finder finder, T target, Object source);

  native public void unbind(T target);

  @Override
  public native void unbind(Object target);

  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);
}
