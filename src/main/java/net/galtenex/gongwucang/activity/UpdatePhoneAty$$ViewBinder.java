/*
 * Connects UpdatePhoneAty's layout to its fields. bind looks up four views by id and casts each
 * into the matching field. It also routes clicks on the obtain and commit views to the activity's
 * onClick. unbind nulls the same four fields. findRequiredView fails with the quoted description
 * when an id is missing, so the layout must contain all four views.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class UpdatePhoneAty$$ViewBinder<T extends net.galtenex.gongwucang.activity.UpdatePhoneAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updatephone_phone, "field 'updatephonePhone'");
    target.updatephonePhone = finder.castView(view, R.id.updatephone_phone, "field 'updatephonePhone'");
    view = finder.findRequiredView(source, R.id.updatephone_verification, "field 'updatephoneVerification'");
    target.updatephoneVerification = finder.castView(view, R.id.updatephone_verification, "field 'updatephoneVerification'");
    view = finder.findRequiredView(source, R.id.updatephone_obtain, "field 'updatephoneObtain' and method 'onClick'");
    target.updatephoneObtain = finder.castView(view, R.id.updatephone_obtain, "field 'updatephoneObtain'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.updatephone_commit, "field 'updatephoneCommit' and method 'onClick'");
    target.updatephoneCommit = finder.castView(view, R.id.updatephone_commit, "field 'updatephoneCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the four fields are null, so nothing may use them once the screen is unbound.
   */
  @Override public void unbind(T target) {
    target.updatephonePhone = null;
    target.updatephoneVerification = null;
    target.updatephoneObtain = null;
    target.updatephoneCommit = null;
  }
}
