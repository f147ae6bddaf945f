package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Binds DaShangAty views and clicks. Both bind and unbind have an Object overload and a typed
 * overload.
 */
public class DaShangAty$$ViewBinder<T extends DaShangAty> implements ButterKnife.ViewBinder {
	static {fixHelper.fixfunc(new int[]{3332, 3333, 3334, 3335});
	}
	/**
	 * The static initializer runs fixHelper.fixfunc once, at class load, before any of these
	 * native methods is called.
	 */
	@Override
	public native void bind(ButterKnife.Finder finder, Object target, Object source);
	public native void bind(ButterKnife.Finder finder, T target, Object source);
	@Override
	public native void unbind(Object target);
	public native void unbind(T target);
}
