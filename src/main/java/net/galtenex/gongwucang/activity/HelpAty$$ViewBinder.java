/*
 * Binds HelpAty's WebView for ButterKnife: bind finds the required view with id web and stores it
 * in webView, and unbind sets that field back to null.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;

public class HelpAty$$ViewBinder<T extends HelpAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'webView'");
    target.webView = finder.castView(view, R.id.web, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
