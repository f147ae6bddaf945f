/*
 * Binds the commit button and the driver and reason lists of UnsatisfactoryAty to its fields, and
 * attaches the debounced click listener to the commit button. On unbind it clears those fields.
 * The Object overloads cast to T and delegate to the typed versions.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

public class UnsatisfactoryAty$$ViewBinder<T extends UnsatisfactoryAty> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6860, 6861, 6862, 6863});
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_commit, "field 'chooseCommit' and method 'onClick'");
    target.chooseCommit = finder.castView(view, R.id.choose_commit, "field 'chooseCommit'");
    // view still refers to the commit button here, so the listener must be set before view is
    // reused for the lists below.
    view.setOnClickListener(new UnsatisfactoryAty$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.choose_driver_listview, "field 'chooseDriverListview'");
    target.chooseDriverListview = finder.castView(view, R.id.choose_driver_listview, "field 'chooseDriverListview'");
    view = finder.findRequiredView(source, R.id.choose_reason_listview, "field 'chooseReasonListview'");
    target.chooseReasonListview = finder.castView(view, R.id.choose_reason_listview, "field 'chooseReasonListview'");
  }

  public void unbind(T target) {
    target.chooseCommit = null;
    target.chooseDriverListview = null;
    target.chooseReasonListview = null;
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
