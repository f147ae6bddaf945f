/*
 * Wires FuJiaFeiAty's views for ButterKnife. bind looks up the list and the two text buttons in
 * the source by id, stores each in the target's field, and routes clicks on both buttons to the
 * target's single onClick. unbind clears the three fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class FuJiaFeiAty$$ViewBinder<T extends FuJiaFeiAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fujiafei_list, "field 'activityFujiafeiList'");
    target.activityFujiafeiList = finder.castView(view, R.id.activity_fujiafei_list, "field 'activityFujiafeiList'");
    view = finder.findRequiredView(source, R.id.activity_fujiafei_unsatisfactory, "field 'activityFujiafeiUnsatisfactory' and method 'onClick'");
    target.activityFujiafeiUnsatisfactory = finder.castView(view, R.id.activity_fujiafei_unsatisfactory, "field 'activityFujiafeiUnsatisfactory'");
    // Both buttons share one onClick, which tells them apart by view id; the debouncing listener
    // drops further clicks that arrive in quick succession before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_fujiafei_pay, "field 'activityFujiafeiPay' and method 'onClick'");
    target.activityFujiafeiPay = finder.castView(view, R.id.activity_fujiafei_pay, "field 'activityFujiafeiPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.activityFujiafeiList = null;
    target.activityFujiafeiUnsatisfactory = null;
    target.activityFujiafeiPay = null;
  }
}
