/*
 * Looks up six required views of MyRouteActivity's layout by id and stores each one, cast to its
 * field's type, in the activity. These include the yyy layout that the activity passes to its
 * adapter. unbind sets all six fields back to null.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds and unbinds MyRouteActivity's views. The Object forms are the raw ViewBinder's methods;
 * they pass on to the typed ones.
 */
public class MyRouteActivity$$ViewBinder<T extends MyRouteActivity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{2533, 2534, 2535, 2536});
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bind(finder, (T) target, source);
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing. castView casts
    // the result to PullToRefreshListView for this field.
    view = finder.findRequiredView(source, R.id.activity_listview_lst, "field 'activityListviewLst'");
    target.activityListviewLst = finder.castView(view, R.id.activity_listview_lst, "field 'activityListviewLst'");
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyLinear = finder.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = finder.findRequiredView(source, R.id.again_jiazai, "field 'againJiazai'");
    target.againJiazai = finder.castView(view, R.id.again_jiazai, "field 'againJiazai'");
    view = finder.findRequiredView(source, R.id.again_jiazai2, "field 'againJiazai2'");
    target.againJiazai2 = finder.castView(view, R.id.again_jiazai2, "field 'againJiazai2'");
    view = finder.findRequiredView(source, R.id.empty_linear2, "field 'emptyLinear2'");
    target.emptyLinear2 = finder.castView(view, R.id.empty_linear2, "field 'emptyLinear2'");
    view = finder.findRequiredView(source, R.id.yyy, "field 'yyy'");
    target.yyy = finder.castView(view, R.id.yyy, "field 'yyy'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }

  public void unbind(T target) {
    // Dropping the references lets the views be released even if the activity object is kept
    // alive.
    target.activityListviewLst = null;
    target.emptyLinear = null;
    target.againJiazai = null;
    target.againJiazai2 = null;
    target.emptyLinear2 = null;
    target.yyy = null;
  }
}
