package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class SystemMessageAty$$ViewBinder<T extends SystemMessageAty> implements ButterKnife.ViewBinder {
  static {
    // This runs once when the class is loaded, before any bind or unbind call. Those methods are
    // declared native, so their bodies are not written in Java.
    fixHelper.fixfunc(new int[]{1238, 1239, 1240, 1241});
  }

  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);

  public native void bind(ButterKnife.Finder finder, T target, Object source);

  @Override
  public native void unbind(Object target);

  public native void unbind(T target);
}
