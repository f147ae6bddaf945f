package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class ConFirmCarAty$$ViewBinder<T extends ConFirmCarAty> implements ButterKnife.ViewBinder {
	static {
		fixHelper.fixfunc(new int[]{2904,2905,2906,2907});
	}

	@Override
	public native void bind(ButterKnife.Finder finder, Object target, Object source);

	public native void bind(ButterKnife.Finder finder, T target, Object source);

	@Override
	public native void unbind(Object target);

	public native void unbind(T target);
}
