/*
 * Click listener that bind attaches to the commit view. DebouncingOnClickListener filters rapid
 * repeat clicks and passes the rest to doClick, which calls RegisterActivity.onClick.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity target;
  
  RegisterActivity$$ViewBinder$1(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
