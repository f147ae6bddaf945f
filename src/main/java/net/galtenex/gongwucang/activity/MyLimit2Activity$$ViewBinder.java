package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Binds and unbinds MyLimit2Activity's views. All four methods are native, and the static block
 * runs before any of them.
 */
public class MyLimit2Activity$$ViewBinder<T extends MyLimit2Activity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{3669, 3670, 3671, 3672});
  }

  @Override
  public native void bind(ButterKnife.Finder p0, Object p1, Object p2);

  public native void bind(ButterKnife.Finder p0, T p1, Object p2);

  @Override
  public native void unbind(Object p0);

  public native void unbind(T p0);
}
