/*
 * Fills the four view fields of SearchAddressActivity from its layout and clears them again. bind
 * looks each view up under its resource id with findRequiredView and casts it to the field's
 * declared type. unbind sets the same four fields to null, so it belongs after the views are no
 * longer used and before the target is released.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.widget.ClearEditText;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the message ButterKnife reports when the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.activity_city, "field 'activityCity'");
    target.activityCity = finder.castView(view, R.id.activity_city, "field 'activityCity'");
    view = finder.findRequiredView(source, R.id.activity_etaddress, "field 'activityEtaddress'");
    target.activityEtaddress = finder.castView(view, R.id.activity_etaddress, "field 'activityEtaddress'");
    view = finder.findRequiredView(source, R.id.activity_cancel, "field 'activityCancel'");
    target.activityCancel = finder.castView(view, R.id.activity_cancel, "field 'activityCancel'");
    view = finder.findRequiredView(source, R.id.activity_address_list, "field 'activityAddressList'");
    target.activityAddressList = finder.castView(view, R.id.activity_address_list, "field 'activityAddressList'");
  }

  @Override
  public void unbind(T target) {
    target.activityCity = null;
    target.activityEtaddress = null;
    target.activityCancel = null;
    target.activityAddressList = null;
  }
}
