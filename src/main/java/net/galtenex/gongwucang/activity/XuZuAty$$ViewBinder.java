/*
 * Connects XuZuAty's layout to its five view fields. bind finds each view by id and casts it into
 * its field. Clicks on commit and cancel go to the activity's onClick, which picks renew or finish
 * by view id. unbind nulls the same five fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class XuZuAty$$ViewBinder<T extends net.galtenex.gongwucang.activity.XuZuAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xuzu_time, "field 'xuzuTime'");
    target.xuzuTime = finder.castView(view, R.id.xuzu_time, "field 'xuzuTime'");
    view = finder.findRequiredView(source, R.id.xuzu_prrice, "field 'xuzuPrrice'");
    target.xuzuPrrice = finder.castView(view, R.id.xuzu_prrice, "field 'xuzuPrrice'");
    // Commit and cancel share one target method, and the switch in XuZuAty.onClick tells them
    // apart by getId().
    view = finder.findRequiredView(source, R.id.xuzu_commit, "field 'xuzuCommit' and method 'onClick'");
    target.xuzuCommit = finder.castView(view, R.id.xuzu_commit, "field 'xuzuCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuzu_cancel, "field 'xuzuCancel' and method 'onClick'");
    target.xuzuCancel = finder.castView(view, R.id.xuzu_cancel, "field 'xuzuCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuzu, "field 'xuzu'");
    target.xuzu = finder.castView(view, R.id.xuzu, "field 'xuzu'");
  }

  /**
   * Once this runs the fields are null, so any code that runs later must not dereference them.
   */
  @Override public void unbind(T target) {
    target.xuzuTime = null;
    target.xuzuPrrice = null;
    target.xuzuCommit = null;
    target.xuzuCancel = null;
    target.xuzu = null;
  }
}
