/*
 * Binds the login screen's six views to LoginActivity's fields by resource id and routes clicks on
 * four of them to the activity's onClick. bind must run before any of those fields are read, and
 * unbind sets the same six fields back to null.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

/**
 * The type parameter lets one binder serve LoginActivity or any subclass of it, since every
 * assignment goes through target.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // a layout missing one of these ids stops binding at that view instead of leaving a
        // silently null field.
        view = finder.findRequiredView(source, R.id.userlogin_phone, "field 'userloginPhone'");
        target.userloginPhone = finder.castView(view, R.id.userlogin_phone, "field 'userloginPhone'");
        view = finder.findRequiredView(source, R.id.userlogin_password, "field 'userloginPassword'");
        target.userloginPassword = finder.castView(view, R.id.userlogin_password, "field 'userloginPassword'");
        view = finder.findRequiredView(source, R.id.usetlogin_commit, "field 'usetloginCommit' and method 'onClick'");
        target.usetloginCommit = finder.castView(view, R.id.usetlogin_commit, "field 'usetloginCommit'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a quick double tap reaches onClick once; each of the four listeners
        // passes the clicked view so onClick can choose by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.usetlogin_forgetpwd, "field 'usetloginForgetpwd' and method 'onClick'");
        target.usetloginForgetpwd = finder.castView(view, R.id.usetlogin_forgetpwd, "field 'usetloginForgetpwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.userlogin_register, "field 'userloginRegister' and method 'onClick'");
        target.userloginRegister = finder.castView(view, R.id.userlogin_register, "field 'userloginRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.usetlogin_protocol, "field 'usetloginProtocol' and method 'onClick'");
        target.usetloginProtocol = finder.castView(view, R.id.usetlogin_protocol, "field 'usetloginProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    public void unbind(T target) {
        target.userloginPhone = null;
        target.userloginPassword = null;
        target.usetloginCommit = null;
        target.usetloginForgetpwd = null;
        target.userloginRegister = null;
        target.usetloginProtocol = null;
    }
}
