/*
 * Connects ChangePasswordAty's view fields to the views of its layout and lets go of them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on the target.
 * unbind sets the same seven fields back to null. bind has to run after the layout is set and
 * before any field is read, which ChangePasswordAty's onCreate does through ButterKnife.bind.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.widget.ClearEditText;

public class ChangePasswordAty$$ViewBinder<T extends ChangePasswordAty> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup fails with an error carrying the quoted field description if the id is absent
	 * from source, so a layout missing any of these ids stops binding there. castView then checks
	 * the found view against the field's type, such as ClearEditText for the three password boxes.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.change_password_oldpassword, "field 'changePasswordOldpassword'");
		target.changePasswordOldpassword = finder.castView(view, R.id.change_password_oldpassword, "field 'changePasswordOldpassword'");
		view = finder.findRequiredView(source, R.id.change_password_next, "field 'changePasswordNext'");
		target.changePasswordNext = finder.castView(view, R.id.change_password_next, "field 'changePasswordNext'");
		view = finder.findRequiredView(source, R.id.change_password_newpassword, "field 'changePasswordNewpassword'");
		target.changePasswordNewpassword = finder.castView(view, R.id.change_password_newpassword, "field 'changePasswordNewpassword'");
		view = finder.findRequiredView(source, R.id.change_password_renewpassword, "field 'changePasswordRenewpassword'");
		target.changePasswordRenewpassword = finder.castView(view, R.id.change_password_renewpassword, "field 'changePasswordRenewpassword'");
		view = finder.findRequiredView(source, R.id.change_password_commit, "field 'changePasswordCommit'");
		target.changePasswordCommit = finder.castView(view, R.id.change_password_commit, "field 'changePasswordCommit'");
		view = finder.findRequiredView(source, R.id.change_password_nextorcommit, "field 'changePasswordNextorcommit'");
		target.changePasswordNextorcommit = finder.castView(view, R.id.change_password_nextorcommit, "field 'changePasswordNextorcommit'");
		view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
		target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
	}

	@Override public void unbind(T target) {
		target.changePasswordOldpassword = null;
		target.changePasswordNext = null;
		target.changePasswordNewpassword = null;
		target.changePasswordRenewpassword = null;
		target.changePasswordCommit = null;
		target.changePasswordNextorcommit = null;
		target.ivReturn = null;
	}
}
