/*
 * Copies six views from the inflated layout into SystemMessageAty's fields and later clears them.
 * bind looks up each id with findRequiredView and then uses castView to convert it to the field's
 * type. The quoted text names the field in the error raised when a view is missing or of the wrong
 * type. unbind sets the same six fields to null. The two Object overloads cast the target to T and
 * pass it to the typed methods.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds and unbinds SystemMessageAty's views.
 */
public class SystemMessageAty$$ViewBinder<T extends SystemMessageAty> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{1238, 1239, 1240, 1241});
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // SystemMessageAty calls this through ButterKnife.bind before it touches any of these fields,
    // so every id must exist in the layout it sets.
    view = finder.findRequiredView(source, R.id.id_pr, "field 'pullScrollView'");
    target.pullScrollView = finder.castView(view, R.id.id_pr, "field 'pullScrollView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.again_jiazai, "field 'againJiazai'");
    target.againJiazai = finder.castView(view, R.id.again_jiazai, "field 'againJiazai'");
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyLinear = finder.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = finder.findRequiredView(source, R.id.again_jiazai2, "field 'againJiazai2'");
    target.againJiazai2 = finder.castView(view, R.id.again_jiazai2, "field 'againJiazai2'");
    view = finder.findRequiredView(source, R.id.empty_linear2, "field 'emptyLinear2'");
    target.emptyLinear2 = finder.castView(view, R.id.empty_linear2, "field 'emptyLinear2'");
  }

  /**
   * Only the references go; a field read after this and before another bind is null.
   */
  public void unbind(T target) {
    target.pullScrollView = null;
    target.listView = null;
    target.againJiazai = null;
    target.emptyLinear = null;
    target.againJiazai2 = null;
    target.emptyLinear2 = null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // After erasure the cast is to SystemMessageAty, so any other target fails here with
    // ClassCastException.
    bind(finder, (T) target, source);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }
}
