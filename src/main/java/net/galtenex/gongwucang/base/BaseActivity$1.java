/*
 * Click listener that finishes the activity it was built with; BaseActivity puts it on the title
 * bar's back button.
 */
package net.galtenex.gongwucang.base;

import android.view.View;

class BaseActivity$1 implements View.OnClickListener {
	final BaseActivity baseActivity;

	BaseActivity$1(BaseActivity baseactivity) {
		baseActivity = baseactivity;
	}

	@Override
	public void onClick(View view) {
		baseActivity.finish();
	}
}
