package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * View binder for SearchAddress2Activity. All bind and unbind methods are native and have no Java
 * bodies.
 */
public class SearchAddress2Activity$$ViewBinder<T extends SearchAddress2Activity>
  implements ButterKnife.ViewBinder
{
  static
  {
    // method bodies are registered natively by the hotfix helper
    fixHelper.fixfunc(new int[] { 2392, 2393, 2394, 2395 });
  }
  
  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);
  
  public native void bind(ButterKnife.Finder finder, T target, Object source);
  
  @Override
  public native void unbind(Object target);
  
  public native void unbind(T target);
}
