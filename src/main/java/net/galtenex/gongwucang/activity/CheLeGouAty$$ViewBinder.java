package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class CheLeGouAty$$ViewBinder<T extends CheLeGouAty> implements ButterKnife.ViewBinder {
	static {
		fixHelper.fixfunc(new int[]{3148,3149,3150,3151});
	}

	@Override
	public native void bind(ButterKnife.Finder finder, Object target, Object source);

	public native void bind(ButterKnife.Finder finder, T target, Object source);

	@Override
	public native void unbind(Object target);

	public native void unbind(T target);
}
