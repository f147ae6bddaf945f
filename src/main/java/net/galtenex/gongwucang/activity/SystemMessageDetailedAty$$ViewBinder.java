/*
 * Wires four views of the message detail layout into SystemMessageDetailedAty and sends taps on
 * the commit button to its onClick. bind finds each view by id and casts it to the field's type.
 * If a view is missing, bind fails with the quoted field description. unbind nulls the same four
 * fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class SystemMessageDetailedAty$$ViewBinder<T extends SystemMessageDetailedAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sys_mess_detai_title, "field 'sysMessDetaiTitle'");
    target.sysMessDetaiTitle = finder.castView(view, R.id.sys_mess_detai_title, "field 'sysMessDetaiTitle'");
    view = finder.findRequiredView(source, R.id.sys_mess_detai_time, "field 'sysMessDetaiTime'");
    target.sysMessDetaiTime = finder.castView(view, R.id.sys_mess_detai_time, "field 'sysMessDetaiTime'");
    view = finder.findRequiredView(source, R.id.sys_mess_detai_web, "field 'sysMessDetaiWeb'");
    target.sysMessDetaiWeb = finder.castView(view, R.id.sys_mess_detai_web, "field 'sysMessDetaiWeb'");
    view = finder.findRequiredView(source, R.id.sys_mess_detai_commit, "field 'sysMessDetaiCommit' and method 'onClick'");
    target.sysMessDetaiCommit = finder.castView(view, R.id.sys_mess_detai_commit, "field 'sysMessDetaiCommit'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a fast double
    // tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.sysMessDetaiTitle = null;
    target.sysMessDetaiTime = null;
    target.sysMessDetaiWeb = null;
    target.sysMessDetaiCommit = null;
  }
}
