/*
 * Binds the views that MainActivity declares with @Bind and releases them again. bind looks up
 * each id in the source, casts it to the field's type and assigns it to the target; unbind clears
 * the same fields. The list of ids and fields must match MainActivity's annotated fields one for
 * one.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * T is bounded by MainActivity, so bind and unbind can assign MainActivity's package-private view
 * fields directly on the target.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    static {
        fixHelper.fixfunc(new int[]{3154, 3155, 3156, 3157});
    }

    /**
     * Looks up each @Bind view of MainActivity; a missing id fails with the field's name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each view is assigned to its field before
        // the next lookup runs.
        View view;
        // findRequiredView throws when the id is absent from the source, so a layout without any
        // of these ids stops bind at that field.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        // castView converts the found View to the field's declared type, for example MapView for
        // bmapView.
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.title_bar_right_menu, "field 'titleBarRightMenu'");
        target.titleBarRightMenu = finder.castView(view, R.id.title_bar_right_menu, "field 'titleBarRightMenu'");
        view = finder.findRequiredView(source, R.id.tv_system_goto, "field 'tvSystemGoto'");
        target.tvSystemGoto = finder.castView(view, R.id.tv_system_goto, "field 'tvSystemGoto'");
        view = finder.findRequiredView(source, R.id.iv_backcenter, "field 'ivBackcenter'");
        target.ivBackcenter = finder.castView(view, R.id.iv_backcenter, "field 'ivBackcenter'");
        view = finder.findRequiredView(source, R.id.iv_custom_service, "field 'ivCustomService'");
        target.ivCustomService = finder.castView(view, R.id.iv_custom_service, "field 'ivCustomService'");
        view = finder.findRequiredView(source, R.id.home_subscribe, "field 'homeSubscribe'");
        target.homeSubscribe = finder.castView(view, R.id.home_subscribe, "field 'homeSubscribe'");
        view = finder.findRequiredView(source, R.id.home_IWant, "field 'homeIWant'");
        target.homeIWant = finder.castView(view, R.id.home_IWant, "field 'homeIWant'");
        view = finder.findRequiredView(source, R.id.home_store, "field 'homeStore'");
        target.homeStore = finder.castView(view, R.id.home_store, "field 'homeStore'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerlayout'");
        target.drawerlayout = finder.castView(view, R.id.drawer_layout, "field 'drawerlayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_drawer, "field 'rvDrawer'");
        target.rvDrawer = finder.castView(view, R.id.rv_drawer, "field 'rvDrawer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views after unbind, so none
        // of them can be used until bind runs again.
        target.bmapView = null;
        target.titleBarRightMenu = null;
        target.tvSystemGoto = null;
        target.ivBackcenter = null;
        target.ivCustomService = null;
        target.homeSubscribe = null;
        target.homeIWant = null;
        target.homeStore = null;
        target.drawerlayout = null;
        target.mToolbar = null;
        target.rvDrawer = null;
    }
}
