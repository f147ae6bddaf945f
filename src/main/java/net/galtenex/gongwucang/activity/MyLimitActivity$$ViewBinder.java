/*
 * Looks up eight required views of MyLimitActivity's layout by id and stores each one, cast to its
 * field's type, in the activity. No listeners are attached here; the activity sets its own in
 * initView. unbind nulls the same eight fields, and the Object overloads cast and delegate to the
 * typed methods.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds and unbinds MyLimitActivity's views.
 */
public class MyLimitActivity$$ViewBinder<T extends MyLimitActivity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{6657, 6658, 6659, 6660});
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, and castView
    // casts to the field's type, here ExpandableListView.
    view = finder.findRequiredView(source, R.id.invoice_limit_listview, "field 'invoiceLimitListview'");
    target.invoiceLimitListview = finder.castView(view, R.id.invoice_limit_listview, "field 'invoiceLimitListview'");
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyLinear = finder.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = finder.findRequiredView(source, R.id.again_jiazai, "field 'againJiazai'");
    target.againJiazai = finder.castView(view, R.id.again_jiazai, "field 'againJiazai'");
    view = finder.findRequiredView(source, R.id.empty_linear2, "field 'emptyLinear2'");
    target.emptyLinear2 = finder.castView(view, R.id.empty_linear2, "field 'emptyLinear2'");
    view = finder.findRequiredView(source, R.id.again_jiazai2, "field 'againJiazai2'");
    target.againJiazai2 = finder.castView(view, R.id.again_jiazai2, "field 'againJiazai2'");
    view = finder.findRequiredView(source, R.id.invoice_limit_needexpense, "field 'invoiceLimitNeedexpense'");
    target.invoiceLimitNeedexpense = finder.castView(view, R.id.invoice_limit_needexpense, "field 'invoiceLimitNeedexpense'");
    view = finder.findRequiredView(source, R.id.invoice_limit_allcheck, "field 'invoiceLimitAllcheck'");
    target.invoiceLimitAllcheck = finder.castView(view, R.id.invoice_limit_allcheck, "field 'invoiceLimitAllcheck'");
    view = finder.findRequiredView(source, R.id.invoice_limit_commit, "field 'invoiceLimitCommit'");
    target.invoiceLimitCommit = finder.castView(view, R.id.invoice_limit_commit, "field 'invoiceLimitCommit'");
  }

  /**
   * Dropping the references lets the views be released even if the activity object is kept alive.
   */
  public void unbind(T target) {
    target.invoiceLimitListview = null;
    target.emptyLinear = null;
    target.againJiazai = null;
    target.emptyLinear2 = null;
    target.againJiazai2 = null;
    target.invoiceLimitNeedexpense = null;
    target.invoiceLimitAllcheck = null;
    target.invoiceLimitCommit = null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // The cast is unchecked: a target of the wrong class fails with ClassCastException inside the
    // typed bind.
    bind(finder, (T) target, source);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }
}
