package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Click listener for the tip commit button. Debouncing drops repeat clicks in quick succession,
 * which limits duplicate submissions.
 */
class DaShangAty$$ViewBinder$1 extends DebouncingOnClickListener {
	final DaShangAty$$ViewBinder this$0;
	/**
	 * The activity this listener was bound for.
	 */
	final DaShangAty val$target;

	static {fixHelper.fixfunc(new int[]{1653, 1});
	}

	/**
	 * Keeps the binder and the activity whose onClick a click is passed to.
	 */
	DaShangAty$$ViewBinder$1(DaShangAty$$ViewBinder this$0, DaShangAty target) {
		this.this$0 = this$0;
		this.val$target = target;
	}

	@Override
	public void doClick(View p0) {
		val$target.onClick();
	}
}
