package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * ButterKnife binder for UnsatisfactoryAty. The untyped overloads implement
 * ButterKnife.ViewBinder, and the typed ones take T.
 */
public class UnsatisfactoryAty$$ViewBinder<T extends UnsatisfactoryAty> implements ButterKnife.ViewBinder {
  // Registers the native implementations of the methods below
  static {
    fixHelper.fixfunc(new int[]{6860, 6861, 6862, 6863});
  }

  public native void bind(ButterKnife.Finder finder, T target, Object source);

  public native void unbind(T target);

  @Override
  public native void unbind(Object target);

  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);
}
