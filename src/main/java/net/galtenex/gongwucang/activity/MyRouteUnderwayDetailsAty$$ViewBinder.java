/*
 * Copies the nine views of the in-progress order screen into MyRouteUnderwayDetailsAty's fields,
 * including the bmapView container, and nulls them again in unbind. No click listener is attached
 * here, so the cancel button is wired in the activity's onCreate instead.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;

public class MyRouteUnderwayDetailsAty$$ViewBinder<T extends MyRouteUnderwayDetailsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to the field's declared type. A missing id or a view of
   * another class fails with the quoted field description, so the activity's layout must contain
   * all nine views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_underway_details_ima, "field 'routeUnderwayDetailsIma'");
    target.routeUnderwayDetailsIma = finder.castView(view, R.id.route_underway_details_ima, "field 'routeUnderwayDetailsIma'");
    view = finder.findRequiredView(source, R.id.route_underway_details_name, "field 'routeUnderwayDetailsName'");
    target.routeUnderwayDetailsName = finder.castView(view, R.id.route_underway_details_name, "field 'routeUnderwayDetailsName'");
    view = finder.findRequiredView(source, R.id.route_underway_details_licensenum, "field 'routeUnderwayDetailsLicensenum'");
    target.routeUnderwayDetailsLicensenum = finder.castView(view, R.id.route_underway_details_licensenum, "field 'routeUnderwayDetailsLicensenum'");
    view = finder.findRequiredView(source, R.id.route_underway_details_ratingbar, "field 'routeUnderwayDetailsRatingbar'");
    target.routeUnderwayDetailsRatingbar = finder.castView(view, R.id.route_underway_details_ratingbar, "field 'routeUnderwayDetailsRatingbar'");
    view = finder.findRequiredView(source, R.id.route_underway_details_grade, "field 'routeUnderwayDetailsGrade'");
    target.routeUnderwayDetailsGrade = finder.castView(view, R.id.route_underway_details_grade, "field 'routeUnderwayDetailsGrade'");
    view = finder.findRequiredView(source, R.id.route_underway_details_chat, "field 'routeUnderwayDetailsChat'");
    target.routeUnderwayDetailsChat = finder.castView(view, R.id.route_underway_details_chat, "field 'routeUnderwayDetailsChat'");
    view = finder.findRequiredView(source, R.id.route_underway_details_phone, "field 'routeUnderwayDetailsPhone'");
    target.routeUnderwayDetailsPhone = finder.castView(view, R.id.route_underway_details_phone, "field 'routeUnderwayDetailsPhone'");
    // bmapView is a LinearLayout field, not the MapView. The activity finds the map itself under
    // route_underway_mapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.route_underway_details_cancel, "field 'routeUnderwayDetailsCancel'");
    target.routeUnderwayDetailsCancel = finder.castView(view, R.id.route_underway_details_cancel, "field 'routeUnderwayDetailsCancel'");
  }

  /**
   * Every field set in bind is cleared here. Keeping the two lists in step avoids holding views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.routeUnderwayDetailsIma = null;
    target.routeUnderwayDetailsName = null;
    target.routeUnderwayDetailsLicensenum = null;
    target.routeUnderwayDetailsRatingbar = null;
    target.routeUnderwayDetailsGrade = null;
    target.routeUnderwayDetailsChat = null;
    target.routeUnderwayDetailsPhone = null;
    target.bmapView = null;
    target.routeUnderwayDetailsCancel = null;
  }
}
