/*
 * Binds the complaint screen's reason list, text box and commit button to the activity's fields,
 * and hooks the commit button's click. On unbind it clears those fields. The untyped bind and
 * unbind overloads only cast to T and delegate to the typed ones, so both paths share one body.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

public class TouSuAty$$ViewBinder<T extends TouSuAty> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6583, 6584, 6585, 6586});
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // a missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.activity_tousu_listview, "field 'activityTousuListview'");
    target.activityTousuListview = finder.castView(view, R.id.activity_tousu_listview, "field 'activityTousuListview'");
    view = finder.findRequiredView(source, R.id.activity_tousu_content, "field 'activityTousuContent'");
    target.activityTousuContent = finder.castView(view, R.id.activity_tousu_content, "field 'activityTousuContent'");
    view = finder.findRequiredView(source, R.id.activity_tousu_commit, "field 'activityTousuCommit' and method 'onClick'");
    target.activityTousuCommit = finder.castView(view, R.id.activity_tousu_commit, "field 'activityTousuCommit'");
    view.setOnClickListener(new TouSuAty$$ViewBinder$1(this, target));
  }

  public void unbind(T target) {
    target.activityTousuListview = null;
    target.activityTousuContent = null;
    target.activityTousuCommit = null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bind(finder, (T) target, source);
  }
}
