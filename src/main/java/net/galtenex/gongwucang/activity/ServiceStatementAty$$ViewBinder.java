package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * Binds the agreement's WebView; the raw bind and unbind forward to the typed ones. fixHelper.fixfunc
 * receives four ids at class load and has nothing left to bind.
 */
public class ServiceStatementAty$$ViewBinder<T extends ServiceStatementAty> implements ButterKnife.ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{5744, 5745, 5746, 5747});
    }

    @SuppressWarnings("unchecked")
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bind(finder, (T) target, source);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.web, "field 'webView'"), R.id.web, "field 'webView'");
    }

    @SuppressWarnings("unchecked")
    public void unbind(Object target) {
        unbind((T) target);
    }

    public void unbind(T target) {
        target.webView = null;
    }
}
