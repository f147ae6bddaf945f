/*
 * Click listener that bind attaches to the invoiceLimitCommit view of MyLimit2Activity. It keeps
 * the binder and the target activity and passes each debounced tap to the activity's onClick,
 * which checks the chosen ids before opening LimitSubmitAty.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class MyLimit2Activity$$ViewBinder$3 extends DebouncingOnClickListener {
  final MyLimit2Activity$$ViewBinder this$0;
  final MyLimit2Activity val$target;

  static {
    fixHelper.fixfunc(new int[]{868, 1});
  }

  MyLimit2Activity$$ViewBinder$3(MyLimit2Activity$$ViewBinder binder, MyLimit2Activity target) {
    this.this$0 = binder;
    // The target is fixed here, so every tap reaches the activity this listener was bound for.
    this.val$target = target;
  }

  /** Passes the click to MyLimit2Activity.onClick. */
  @Override
  public void doClick(View p0) {
    val$target.onClick(p0);
  }
}
