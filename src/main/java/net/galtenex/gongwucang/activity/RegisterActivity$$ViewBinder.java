package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * View binder for RegisterActivity. Every method is declared native, so none has a Java body.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder {
    static {
        // method bodies are registered natively by the hotfix helper
        fixHelper.fixfunc(new int[]{5340, 5341, 5342, 5343});
    }

    @Override
    public native void bind(ButterKnife.Finder finder, Object target, Object source);

    public native void bind(ButterKnife.Finder finder, T target, Object source);

    @Override
    public native void unbind(Object target);

    public native void unbind(T target);
}
