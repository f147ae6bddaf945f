package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Binding and unbinding for MyRouteFinishDetailsAty are native methods with no Java body.
 */
public class MyRouteFinishDetailsAty$$ViewBinder<T extends MyRouteFinishDetailsAty> implements ButterKnife.ViewBinder<T> {
  // Native method bodies are registered at class load
  static {
    fixHelper.fixfunc(new int[]{532, 533, 534, 535});
  }

  @Override public native void bind(ButterKnife.Finder finder, T target, Object source);
  @Override public native void unbind(T target);
}
