package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    static {
        // This runs once when the class loads, before any bind or unbind call.
        fixHelper.fixfunc(new int[]{3154, 3155, 3156, 3157});
    }

    /**
     * bind and unbind are declared native, so neither has a Java body here.
     */
    @Override
    public native void bind(ButterKnife.Finder finder, T target, Object source);

    @Override
    public native void unbind(T target);
}
