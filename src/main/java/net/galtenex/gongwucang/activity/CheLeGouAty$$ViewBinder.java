/*
 * Binds CheLeGouAty's web view field and clears it again. The untyped bind and unbind that the raw
 * ViewBinder interface requires cast the target to T and pass the call to the typed overloads.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

public class CheLeGouAty$$ViewBinder<T extends CheLeGouAty> implements ButterKnife.ViewBinder {
	static {
		fixHelper.fixfunc(new int[]{3148,3149,3150,3151});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(ButterKnife.Finder finder, Object target, Object source) {
		bind(finder, (T) target, source);
	}

	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Stops with an error naming the field if the layout lacks this id.
		View view = finder.findRequiredView(source, R.id.activity_chelegou_webview, "field 'activityChelegouWebview'");
		target.activityChelegouWebview = finder.castView(view, R.id.activity_chelegou_webview, "field 'activityChelegouWebview'");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void unbind(Object target) {
		unbind((T) target);
	}

	public void unbind(T target) {
		target.activityChelegouWebview = null;
	}
}
