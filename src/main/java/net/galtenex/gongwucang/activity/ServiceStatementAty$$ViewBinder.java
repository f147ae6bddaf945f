package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * Declares both the raw and the typed bind and unbind as native. fixHelper.fixfunc receives four
 * ids at class load.
 */
public class ServiceStatementAty$$ViewBinder<T extends ServiceStatementAty> implements ButterKnife.ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{5744, 5745, 5746, 5747});
    }

    public native void bind(ButterKnife.Finder finder, Object target, Object source);

    public native void bind(ButterKnife.Finder finder, T t, Object obj);

    public native void unbind(Object target);

    public native void unbind(T t);
}
