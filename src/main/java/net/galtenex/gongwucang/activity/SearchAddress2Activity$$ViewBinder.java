/*
 * Binds the four views of SearchAddress2Activity's layout when ButterKnife.bind runs in its
 * onCreate, and clears them on unbind. No listeners are attached here; the activity wires its own
 * click, text and item listeners after bind returns.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * View binder for SearchAddress2Activity. The Object forms cast and hand over to the typed ones.
 */
public class SearchAddress2Activity$$ViewBinder<T extends SearchAddress2Activity>
  implements ButterKnife.ViewBinder
{
  static
  {
    fixHelper.fixfunc(new int[] { 2392, 2393, 2394, 2395 });
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source)
  {
    bind(finder, (T) target, source);
  }
  
  /**
   * Each lookup throws an error quoting the description when the id is missing, and castView fails
   * if the view does not fit the field's type.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.activity_cancel, "field 'activityCancel'");
    target.activityCancel = finder.castView(view, R.id.activity_cancel, "field 'activityCancel'");
    view = finder.findRequiredView(source, R.id.activity_city, "field 'activityCity'");
    target.activityCity = finder.castView(view, R.id.activity_city, "field 'activityCity'");
    // The field name differs from the id, so error text names searchEt while the layout calls it
    // activity_etaddress.
    view = finder.findRequiredView(source, R.id.activity_etaddress, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.activity_etaddress, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.activity_address_list, "field 'addressLv'");
    target.addressLv = finder.castView(view, R.id.activity_address_list, "field 'addressLv'");
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target)
  {
    unbind((T) target);
  }
  
  /**
   * Nulls all four fields that bind set.
   */
  public void unbind(T target)
  {
    target.activityCancel = null;
    target.activityCity = null;
    target.searchEt = null;
    target.addressLv = null;
  }
}
