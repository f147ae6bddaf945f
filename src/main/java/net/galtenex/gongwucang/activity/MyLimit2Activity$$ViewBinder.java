/*
 * Looks up eight required views of MyLimit2Activity's layout by id and stores each one, cast to
 * its field's type, in the activity. The four tappable views each get their own listener class, $1
 * to $4, but all of them forward to the same onClick, which tells them apart by id. unbind sets
 * all eight fields back to null, and the Object overloads only cast and delegate to the typed
 * methods.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds and unbinds MyLimit2Activity's views; four of them call onClick.
 */
public class MyLimit2Activity$$ViewBinder<T extends MyLimit2Activity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{3669, 3670, 3671, 3672});
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up when binding rather than later as a null field.
    view = finder.findRequiredView(source, R.id.invoice_limit_listview, "field 'invoiceLimitListview'");
    target.invoiceLimitListview = finder.castView(view, R.id.invoice_limit_listview, "field 'invoiceLimitListview'");
    view = finder.findRequiredView(source, R.id.empty_linear2, "field 'emptyLinear2'");
    target.emptyLinear2 = finder.castView(view, R.id.empty_linear2, "field 'emptyLinear2'");
    view = finder.findRequiredView(source, R.id.again_jiazai2, "field 'againJiazai2' and method 'onClick'");
    target.againJiazai2 = finder.castView(view, R.id.again_jiazai2, "field 'againJiazai2'");
    // Set on the found view rather than on the cast field; both refer to the same object.
    view.setOnClickListener(new MyLimit2Activity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.invoice_limit_needexpense, "field 'invoiceLimitNeedexpense'");
    target.invoiceLimitNeedexpense = finder.castView(view, R.id.invoice_limit_needexpense, "field 'invoiceLimitNeedexpense'");
    view = finder.findRequiredView(source, R.id.invoice_limit_allcheck, "field 'invoiceLimitAllcheck' and method 'onClick'");
    target.invoiceLimitAllcheck = finder.castView(view, R.id.invoice_limit_allcheck, "field 'invoiceLimitAllcheck'");
    view.setOnClickListener(new MyLimit2Activity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.invoice_limit_commit, "field 'invoiceLimitCommit' and method 'onClick'");
    target.invoiceLimitCommit = finder.castView(view, R.id.invoice_limit_commit, "field 'invoiceLimitCommit'");
    view.setOnClickListener(new MyLimit2Activity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyLinear = finder.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = finder.findRequiredView(source, R.id.again_jiazai, "field 'againJiazai' and method 'onClick'");
    target.againJiazai = finder.castView(view, R.id.again_jiazai, "field 'againJiazai'");
    view.setOnClickListener(new MyLimit2Activity$$ViewBinder$4(this, target));
  }

  public void unbind(T target) {
    // Dropping the references lets the views go even if the activity object is kept alive.
    target.invoiceLimitListview = null;
    target.emptyLinear2 = null;
    target.againJiazai2 = null;
    target.invoiceLimitNeedexpense = null;
    target.invoiceLimitAllcheck = null;
    target.invoiceLimitCommit = null;
    target.emptyLinear = null;
    target.againJiazai = null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // The cast is unchecked: a target of the wrong class fails with ClassCastException when the
    // typed bind runs.
    bind(finder, (T) target, source);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }
}
