package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Binds EvaluationAty views. The static initializer runs fixHelper.fixfunc once, at class load,
 * before any native bind or unbind.
 */
public class EvaluationAty$$ViewBinder<T extends EvaluationAty> implements ButterKnife.ViewBinder {
	static {fixHelper.fixfunc(new int[]{2472, 2473, 2474, 2475});
	}
	@Override
	public native void bind(ButterKnife.Finder finder, Object target, Object source);
	public native void bind(ButterKnife.Finder finder, T target, Object source);
	@Override
	public native void unbind(Object target);
	public native void unbind(T target);
}
