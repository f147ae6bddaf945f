/*
 * Copies the eight views of the finished-order screen into MyRouteFinishDetailsAty's fields, and
 * later clears them. bind finds each view by id in the source, casts it to the field's declared
 * type and assigns it. unbind sets the same eight fields to null, so the two methods must list the
 * same fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds and unbinds MyRouteFinishDetailsAty's views; none of them has a click handler.
 */
public class MyRouteFinishDetailsAty$$ViewBinder<T extends MyRouteFinishDetailsAty> implements ButterKnife.ViewBinder<T> {
  // The packer's registration; nothing is left to bind.
  static {
    fixHelper.fixfunc(new int[]{532, 533, 534, 535});
  }

  /**
   * Each pair of calls finds the view with the given id and then casts it to the field's type. A
   * missing id fails with the quoted field description, and so does a view of another class, in
   * castView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_finish_details_ima, "field 'routeFinishDetailsIma'");
    target.routeFinishDetailsIma = finder.castView(view, R.id.route_finish_details_ima, "field 'routeFinishDetailsIma'");
    view = finder.findRequiredView(source, R.id.route_finish_details_name, "field 'routeFinishDetailsName'");
    target.routeFinishDetailsName = finder.castView(view, R.id.route_finish_details_name, "field 'routeFinishDetailsName'");
    view = finder.findRequiredView(source, R.id.route_finish_details_licensenum, "field 'routeFinishDetailsLicensenum'");
    target.routeFinishDetailsLicensenum = finder.castView(view, R.id.route_finish_details_licensenum, "field 'routeFinishDetailsLicensenum'");
    view = finder.findRequiredView(source, R.id.route_finish_details_ratingbar, "field 'routeFinishDetailsRatingbar'");
    target.routeFinishDetailsRatingbar = finder.castView(view, R.id.route_finish_details_ratingbar, "field 'routeFinishDetailsRatingbar'");
    view = finder.findRequiredView(source, R.id.route_finish_details_grade, "field 'routeFinishDetailsGrade'");
    target.routeFinishDetailsGrade = finder.castView(view, R.id.route_finish_details_grade, "field 'routeFinishDetailsGrade'");
    view = finder.findRequiredView(source, R.id.route_finish_details_evaluate_content, "field 'routeFinishDetailsEvaluateContent'");
    target.routeFinishDetailsEvaluateContent = finder.castView(view, R.id.route_finish_details_evaluate_content, "field 'routeFinishDetailsEvaluateContent'");
    view = finder.findRequiredView(source, R.id.route_finish_details_myratingbar, "field 'routeFinishDetailsMyratingbar'");
    target.routeFinishDetailsMyratingbar = finder.castView(view, R.id.route_finish_details_myratingbar, "field 'routeFinishDetailsMyratingbar'");
    view = finder.findRequiredView(source, R.id.route_finish_details_price, "field 'routeFinishDetailsPrice'");
    target.routeFinishDetailsPrice = finder.castView(view, R.id.route_finish_details_price, "field 'routeFinishDetailsPrice'");
  }

  /**
   * Clearing the fields lets the views be released while the activity object lives on. A field
   * added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.routeFinishDetailsIma = null;
    target.routeFinishDetailsName = null;
    target.routeFinishDetailsLicensenum = null;
    target.routeFinishDetailsRatingbar = null;
    target.routeFinishDetailsGrade = null;
    target.routeFinishDetailsEvaluateContent = null;
    target.routeFinishDetailsMyratingbar = null;
    target.routeFinishDetailsPrice = null;
  }
}
