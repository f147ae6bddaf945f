/*
 * Wires the order-confirmation screen's text views and car list to the fields of ConFirmCarAty and
 * releases them afterwards. The typed bind looks up each id in source in turn and casts each found
 * view to the field's declared type. The typed unbind sets every bound field to null, so the
 * activity no longer holds its views. Binding must run after the activity has set its layout,
 * because each lookup searches the views already present in source.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds the eleven views of ConFirmCarAty; the untyped pair casts and hands over to the typed one.
 * No click listeners are bound here.
 */
public class ConFirmCarAty$$ViewBinder<T extends ConFirmCarAty> implements ButterKnife.ViewBinder {
	static {
		fixHelper.fixfunc(new int[]{2904,2905,2906,2907});
	}

	@Override
	public void bind(ButterKnife.Finder finder, Object target, Object source) {
		// The cast to T is unchecked; a target that is not a ConFirmCarAty fails with a
		// ClassCastException.
		bind(finder, (T) target, source);
	}

	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// One local is reused for every lookup. Because findRequiredView throws when an id is
		// missing, the fields assigned before that id stay set and the rest stay null.
		View view;
		view = finder.findRequiredView(source, R.id.comfirm_car_start_time, "field 'comfirmCarStartTime'");
		target.comfirmCarStartTime = finder.castView(view, R.id.comfirm_car_start_time, "field 'comfirmCarStartTime'");
		view = finder.findRequiredView(source, R.id.comfirm_car_start_time_w, "field 'comfirmCarStartTimeW'");
		target.comfirmCarStartTimeW = finder.castView(view, R.id.comfirm_car_start_time_w, "field 'comfirmCarStartTimeW'");
		view = finder.findRequiredView(source, R.id.comfirm_car_start_price, "field 'comfirmCarStartPrice'");
		target.comfirmCarStartPrice = finder.castView(view, R.id.comfirm_car_start_price, "field 'comfirmCarStartPrice'");
		view = finder.findRequiredView(source, R.id.comfirm_car_end_time, "field 'comfirmCarEndTime'");
		target.comfirmCarEndTime = finder.castView(view, R.id.comfirm_car_end_time, "field 'comfirmCarEndTime'");
		view = finder.findRequiredView(source, R.id.comfirm_car_end_time_w, "field 'comfirmCarEndTimeW'");
		target.comfirmCarEndTimeW = finder.castView(view, R.id.comfirm_car_end_time_w, "field 'comfirmCarEndTimeW'");
		view = finder.findRequiredView(source, R.id.comfirm_car_numdays, "field 'comfirmCarNumdays'");
		target.comfirmCarNumdays = finder.castView(view, R.id.comfirm_car_numdays, "field 'comfirmCarNumdays'");
		// The list is cast to NoScrollListView, so the layout's view under this id has to be that
		// widget or a subclass of it.
		view = finder.findRequiredView(source, R.id.confirm_car_listview, "field 'confirmCarListview'");
		target.confirmCarListview = finder.castView(view, R.id.confirm_car_listview, "field 'confirmCarListview'");
		view = finder.findRequiredView(source, R.id.comfirm_car_start_commit, "field 'comfirmCarStartCommit'");
		target.comfirmCarStartCommit = finder.castView(view, R.id.comfirm_car_start_commit, "field 'comfirmCarStartCommit'");
		view = finder.findRequiredView(source, R.id.comfirm_car_start_appoinment, "field 'comfirmCarStartAppoinment'");
		target.comfirmCarStartAppoinment = finder.castView(view, R.id.comfirm_car_start_appoinment, "field 'comfirmCarStartAppoinment'");
		view = finder.findRequiredView(source, R.id.comfirm_car_end_appoinment, "field 'comfirmCarEndAppoinment'");
		target.comfirmCarEndAppoinment = finder.castView(view, R.id.comfirm_car_end_appoinment, "field 'comfirmCarEndAppoinment'");
		view = finder.findRequiredView(source, R.id.jiashou, "field 'jiashou'");
		target.jiashou = finder.castView(view, R.id.jiashou, "field 'jiashou'");
	}

	@Override
	public void unbind(Object target) {
		unbind((T) target);
	}

	/**
	 * Clears the same fields that bind sets, so a view added to bind needs a matching line here.
	 */
	public void unbind(T target) {
		target.comfirmCarStartTime = null;
		target.comfirmCarStartTimeW = null;
		target.comfirmCarStartPrice = null;
		target.comfirmCarEndTime = null;
		target.comfirmCarEndTimeW = null;
		target.comfirmCarNumdays = null;
		target.confirmCarListview = null;
		target.comfirmCarStartCommit = null;
		target.comfirmCarStartAppoinment = null;
		target.comfirmCarEndAppoinment = null;
		target.jiashou = null;
	}
}
