/*
 * Wires DaShangAty's three views from a finder source into the activity's fields and routes taps
 * on the commit view to its onClick(); unbind sets those fields back to null. Every lookup goes
 * through findRequiredView, so a layout that lacks one of the ids fails while binding, with the
 * quoted field text in the error, rather than leaving a null field.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

public class DaShangAty$$ViewBinder<T extends DaShangAty> implements ButterKnife.ViewBinder {
	static {fixHelper.fixfunc(new int[]{3332, 3333, 3334, 3335});
	}
	/**
	 * The Object overloads cast and hand over to the typed ones.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, Object target, Object source) {
		bind(finder, (T) target, source);
	}

	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.dashang_gridview, "field 'dashangGridview'");
		target.dashangGridview = finder.castView(view, R.id.dashang_gridview, "field 'dashangGridview'");
		view = finder.findRequiredView(source, R.id.dashang_qitamoney, "field 'dashangQitamoney'");
		target.dashangQitamoney = finder.castView(view, R.id.dashang_qitamoney, "field 'dashangQitamoney'");
		view = finder.findRequiredView(source, R.id.dashang_commit, "field 'dashangCommit' and method 'onClick'");
		target.dashangCommit = finder.castView(view, R.id.dashang_commit, "field 'dashangCommit'");
		// The listener goes on the commit view just looked up, before view is reused, and its
		// doClick calls target.onClick().
		view.setOnClickListener(new DaShangAty$$ViewBinder$1(this, target));
	}

	@Override
	public void unbind(Object target) {
		unbind((T) target);
	}

	public void unbind(T target) {
		target.dashangGridview = null;
		target.dashangQitamoney = null;
		target.dashangCommit = null;
	}
}
