/*
 * ButterKnife.bind(this) in RegisterActivity.onCreate reaches this binder, which looks up each
 * view by id in the inflated layout, casts it to its field's type and stores it on the activity.
 * onCreate calls bind right after setContentView, so its later lines can use every field. All four
 * click listeners end in the same RegisterActivity.onClick, which tells the views apart by id.
 * Adding a clickable view therefore needs both a listener here and a case there.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * View binder for RegisterActivity: the raw bind/unbind forward to the typed ones, which set the
 * nine fields and wire the four clickable views to RegisterActivity$$ViewBinder$1..$4.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder {
    static {
        // the packer's registration; nothing is left to bind
        fixHelper.fixfunc(new int[]{5340, 5341, 5342, 5343});
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The cast is unchecked but erases to RegisterActivity, so a target of any other class
        // fails here with a ClassCastException.
        bind(finder, (T) target, source);
    }

    /**
     * Each view goes through the same two steps. findRequiredView throws an error quoting the
     * description string when the id is missing from source, and castView fails if the view is not
     * of the field's type. A layout change therefore shows up at bind time rather than later as a
     * null field.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userregister_phone, "field 'userregisterPhone'");
        target.userregisterPhone = finder.castView(view, R.id.userregister_phone, "field 'userregisterPhone'");
        view = finder.findRequiredView(source, R.id.userregister_verification, "field 'userregisterVerification'");
        target.userregisterVerification = finder.castView(view, R.id.userregister_verification, "field 'userregisterVerification'");
        view = finder.findRequiredView(source, R.id.userregister_password, "field 'userregisterPassword'");
        target.userregisterPassword = finder.castView(view, R.id.userregister_password, "field 'userregisterPassword'");
        view = finder.findRequiredView(source, R.id.userregister_resetpassword, "field 'userregisterResetpassword'");
        target.userregisterResetpassword = finder.castView(view, R.id.userregister_resetpassword, "field 'userregisterResetpassword'");
        view = finder.findRequiredView(source, R.id.userregister_check, "field 'userregisterCheck'");
        target.userregisterCheck = finder.castView(view, R.id.userregister_check, "field 'userregisterCheck'");
        // For the four clickable views the description also names the onClick method, so a missing
        // view reports both the field and the handler that depends on it.
        view = finder.findRequiredView(source, R.id.userregister_commit, "field 'userregisterCommit' and method 'onClick'");
        target.userregisterCommit = finder.castView(view, R.id.userregister_commit, "field 'userregisterCommit'");
        // The listener goes on the looked-up view, the same object just stored in the field.
        // Setting it also makes the view clickable, which RegisterActivity.onCreate undoes for the
        // commit view.
        view.setOnClickListener(new RegisterActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, R.id.userregister_obtain, "field 'userregisterObtain' and method 'onClick'");
        target.userregisterObtain = finder.castView(view, R.id.userregister_obtain, "field 'userregisterObtain'");
        view.setOnClickListener(new RegisterActivity$$ViewBinder$2(this, target));
        view = finder.findRequiredView(source, R.id.userregister_protocol, "field 'userregisterProtocol' and method 'onClick'");
        target.userregisterProtocol = finder.castView(view, R.id.userregister_protocol, "field 'userregisterProtocol'");
        view.setOnClickListener(new RegisterActivity$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, R.id.userregister_read, "field 'userregisterRead' and method 'onClick'");
        target.userregisterRead = finder.castView(view, R.id.userregister_read, "field 'userregisterRead'");
        view.setOnClickListener(new RegisterActivity$$ViewBinder$4(this, target));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unbind(Object target) {
        unbind((T) target);
    }

    /**
     * Clears the same nine fields bind set. The click listeners stay attached to their views.
     */
    public void unbind(T target) {
        target.userregisterPhone = null;
        target.userregisterVerification = null;
        target.userregisterPassword = null;
        target.userregisterResetpassword = null;
        target.userregisterCheck = null;
        target.userregisterCommit = null;
        target.userregisterObtain = null;
        target.userregisterProtocol = null;
        target.userregisterRead = null;
    }
}
