/*
 * Click listener that the view binder attaches to the complaint screen's commit button. It
 * forwards each debounced click to the bound activity's onClick, which validates the choices and
 * submits.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

class TouSuAty$$ViewBinder$1 extends DebouncingOnClickListener {
  final TouSuAty$$ViewBinder this$0;

  final TouSuAty val$target;

  static {
    fixHelper.fixfunc(new int[]{1951, 1});
  }

  TouSuAty$$ViewBinder$1(final TouSuAty$$ViewBinder this$0, final TouSuAty target) {
    super();
    this.this$0 = this$0;
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.onClick();
  }
}
