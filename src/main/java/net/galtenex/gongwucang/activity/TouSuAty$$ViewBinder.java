package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * ButterKnife binder for TouSuAty. The Object overloads implement ButterKnife.ViewBinder and the
 * typed ones take T.
 */
public class TouSuAty$$ViewBinder<T extends TouSuAty> implements ButterKnife.ViewBinder {
  // Registers the native implementations of the methods below
  static {
    fixHelper.fixfunc(new int[]{6583, 6584, 6585, 6586});
  }

  public native void bind(ButterKnife.Finder finder, T target, Object source);

  public native void unbind(T target);

  @Override
  public native void unbind(Object target);

  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);
}
