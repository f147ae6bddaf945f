package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Binds and unbinds MyLimitActivity's views. All four methods are native, and the static block
 * runs before any of them.
 */
public class MyLimitActivity$$ViewBinder<T extends MyLimitActivity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6657, 6658, 6659, 6660});
  }

  @Override
  public native void bind(ButterKnife.Finder p0, Object p1, Object p2);

  public native void bind(ButterKnife.Finder p0, T p1, Object p2);

  @Override
  public native void unbind(Object p0);

  public native void unbind(T p0);
}
