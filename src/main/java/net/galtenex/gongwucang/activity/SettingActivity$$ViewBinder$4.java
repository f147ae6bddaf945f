/*
 * Routes clicks on the feedback row to SettingActivity.onClick, whose id switch opens FeedBackAty.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder this$0;
  final SettingActivity val$target;
  
  SettingActivity$$ViewBinder$4(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.this$0 = binder;
    this.val$target = target;
  }
  
  /**
   * Reached only for clicks the debouncing base class lets through, never for fast repeats.
   */
  public void doClick(View view)
  {
    this.val$target.onClick(view);
  }
}
