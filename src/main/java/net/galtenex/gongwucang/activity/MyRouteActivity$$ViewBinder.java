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
  public void bind(ButterKnife.Finder p0, Object p1, Object p2) {
    bind(p0, (T) p1, p2);
  }

  public void bind(ButterKnife.Finder p0, T p1, Object p2) {
    View view;
    view = p0.findRequiredView(p2, R.id.activity_listview_lst, "field 'activityListviewLst'");
    p1.activityListviewLst = p0.castView(view, R.id.activity_listview_lst, "field 'activityListviewLst'");
    view = p0.findRequiredView(p2, R.id.empty_linear, "field 'emptyLinear'");
    p1.emptyLinear = p0.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = p0.findRequiredView(p2, R.id.again_jiazai, "field 'againJiazai'");
    p1.againJiazai = p0.castView(view, R.id.again_jiazai, "field 'againJiazai'");
    view = p0.findRequiredView(p2, R.id.again_jiazai2, "field 'againJiazai2'");
    p1.againJiazai2 = p0.castView(view, R.id.again_jiazai2, "field 'againJiazai2'");
    view = p0.findRequiredView(p2, R.id.empty_linear2, "field 'emptyLinear2'");
    p1.emptyLinear2 = p0.castView(view, R.id.empty_linear2, "field 'emptyLinear2'");
    view = p0.findRequiredView(p2, R.id.yyy, "field 'yyy'");
    p1.yyy = p0.castView(view, R.id.yyy, "field 'yyy'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object p0) {
    unbind((T) p0);
  }

  public void unbind(T p0) {
    p0.activityListviewLst = null;
    p0.emptyLinear = null;
    p0.againJiazai = null;
    p0.againJiazai2 = null;
    p0.emptyLinear2 = null;
    p0.yyy = null;
  }
}
