/*
 * Binds the phone, code and two password fields and the get-code and commit views of
 * ForgetPasswordActivity, and unbind nulls all six fields. The get-code and commit views each get
 * a debouncing listener that passes the tapped view to the activity's onClick(View), which tells
 * them apart by id. Lookups share one view variable, so each listener is attached right after its
 * own view is found and before the variable moves on.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.widget.ClearEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'");
        target.forgetPhone = finder.castView(view, R.id.forget_phone, "field 'forgetPhone'");
        view = finder.findRequiredView(source, R.id.forget_verification, "field 'forgetVerification'");
        target.forgetVerification = finder.castView(view, R.id.forget_verification, "field 'forgetVerification'");
        // The description names both the field and the onClick method, so a missing id yields an
        // error that says which binding failed.
        view = finder.findRequiredView(source, R.id.forget_obtain, "field 'forgetObtain' and method 'onClick'");
        target.forgetObtain = finder.castView(view, R.id.forget_obtain, "field 'forgetObtain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                // Runs once when this listener class loads; nothing is left for it to bind.
                fixHelper.fixfunc(new int[]{231, 1});
            }

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
        view = finder.findRequiredView(source, R.id.forget_password2, "field 'forgetPassword2'");
        target.forgetPassword2 = finder.castView(view, R.id.forget_password2, "field 'forgetPassword2'");
        view = finder.findRequiredView(source, R.id.forget_commit, "field 'forgetCommit' and method 'onClick'");
        target.forgetCommit = finder.castView(view, R.id.forget_commit, "field 'forgetCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                // Runs once when this listener class loads; nothing is left for it to bind.
                fixHelper.fixfunc(new int[]{206, 1});
            }

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views and still hold the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.forgetPhone = null;
        target.forgetVerification = null;
        target.forgetObtain = null;
        target.forgetPassword = null;
        target.forgetPassword2 = null;
        target.forgetCommit = null;
    }
}
