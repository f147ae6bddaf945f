/*
 * Looks up the rating bar, the list and the commit view of EvaluationAty in the given source and
 * stores them in its fields; unbind sets the same three fields to null. Unlike the tip screen's
 * binder, it attaches no click listener, since the activity sets its own listener on the commit
 * view after binding.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds EvaluationAty views. The static initializer runs fixHelper.fixfunc once, at class load.
 */
public class EvaluationAty$$ViewBinder<T extends EvaluationAty> implements ButterKnife.ViewBinder {
	static {fixHelper.fixfunc(new int[]{2472, 2473, 2474, 2475});
	}
	@Override
	@SuppressWarnings("unchecked")
	public void bind(ButterKnife.Finder finder, Object target, Object source) {
		bind(finder, (T) target, source);
	}
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails at once when an id is missing from the layout, and the quoted
		// text names the field in that error.
		view = finder.findRequiredView(source, R.id.zuche_service_evaluation_ratingbar, "field 'zucheServiceEvaluationRatingbar'");
		target.zucheServiceEvaluationRatingbar = finder.castView(view, R.id.zuche_service_evaluation_ratingbar, "field 'zucheServiceEvaluationRatingbar'");
		view = finder.findRequiredView(source, R.id.zuche_service_evaluation_listview, "field 'zucheServiceEvaluationListview'");
		target.zucheServiceEvaluationListview = finder.castView(view, R.id.zuche_service_evaluation_listview, "field 'zucheServiceEvaluationListview'");
		view = finder.findRequiredView(source, R.id.usetlogin_commit, "field 'usetloginCommit'");
		target.usetloginCommit = finder.castView(view, R.id.usetlogin_commit, "field 'usetloginCommit'");
	}
	@Override
	@SuppressWarnings("unchecked")
	public void unbind(Object target) {
		unbind((T) target);
	}
	public void unbind(T target) {
		target.zucheServiceEvaluationRatingbar = null;
		target.zucheServiceEvaluationListview = null;
		target.usetloginCommit = null;
	}
}
