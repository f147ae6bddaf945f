/*
 * Click listener that the view binder attaches to the fee-dispute screen's commit button. It
 * forwards each debounced click to UnsatisfactoryAty.onClick, which checks the selections and
 * submits.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class UnsatisfactoryAty$$ViewBinder$1 extends DebouncingOnClickListener {
  final UnsatisfactoryAty$$ViewBinder this$0;

  final UnsatisfactoryAty val$target;

  static {
    fixHelper.fixfunc(new int[]{6112, 1});
  }

  UnsatisfactoryAty$$ViewBinder$1(final UnsatisfactoryAty$$ViewBinder this$0,
      final UnsatisfactoryAty target) {
    super();
    this.this$0 = this$0;
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.onClick();
  }
}
