/*
 * Copies the activity's views into its fields and attaches click handling. The generic bind looks
 * up each required view by id, casts it to the field's type and stores it. The area and commit
 * views also get one of the two debouncing listeners, which forward to the activity's onClick.
 * unbind clears the same fields, and the Object overloads cast and delegate to the generic pair.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * ButterKnife binder for LimitSubmitAty; the area and commit views call onClick.
 */
public class LimitSubmitAty$$ViewBinder<T extends LimitSubmitAty> implements ButterKnife.ViewBinder {
  static {
    // Runs fixHelper.fixfunc once, when the class is first loaded, so before any bind or unbind
    // call on it.
    fixHelper.fixfunc(new int[]{263, 264, 265, 266});
  }

  /**
   * Looks up views under source in a fixed order. findRequiredView fails when an id has no view,
   * and the quoted text names the field (and method, where there is one) in that error. castView
   * converts to the declared field type, so a layout whose view has another type fails here rather
   * than later in the activity.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_taitou, "field 'invoiceLimitSubmitTaitou'");
    target.invoiceLimitSubmitTaitou = finder.castView(view, R.id.invoice_limit_submit_taitou, "field 'invoiceLimitSubmitTaitou'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_content, "field 'invoiceLimitSubmitContent'");
    target.invoiceLimitSubmitContent = finder.castView(view, R.id.invoice_limit_submit_content, "field 'invoiceLimitSubmitContent'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_recipients, "field 'invoiceLimitSubmitRecipients'");
    target.invoiceLimitSubmitRecipients = finder.castView(view, R.id.invoice_limit_submit_recipients, "field 'invoiceLimitSubmitRecipients'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_phone, "field 'invoiceLimitSubmitPhone'");
    target.invoiceLimitSubmitPhone = finder.castView(view, R.id.invoice_limit_submit_phone, "field 'invoiceLimitSubmitPhone'");
    // The area view is stored as a field and also given a listener, because onClick handles it;
    // the same view reference serves both steps before it is reassigned.
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_area, "field 'invoiceLimitSubmitArea' and method 'onClick'");
    target.invoiceLimitSubmitArea = finder.castView(view, R.id.invoice_limit_submit_area, "field 'invoiceLimitSubmitArea'");
    // Listener 1 goes on the area view and listener 2 on the commit view. Both call onClick on the
    // same target, which then switches on the view id.
    view.setOnClickListener(new LimitSubmitAty$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_address, "field 'invoiceLimitSubmitAddress'");
    target.invoiceLimitSubmitAddress = finder.castView(view, R.id.invoice_limit_submit_address, "field 'invoiceLimitSubmitAddress'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_email, "field 'invoiceLimitSubmitEmail'");
    target.invoiceLimitSubmitEmail = finder.castView(view, R.id.invoice_limit_submit_email, "field 'invoiceLimitSubmitEmail'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_price, "field 'invoiceLimitSubmitPrice'");
    target.invoiceLimitSubmitPrice = finder.castView(view, R.id.invoice_limit_submit_price, "field 'invoiceLimitSubmitPrice'");
    view = finder.findRequiredView(source, R.id.invoice_limit_submit_commit, "field 'invoiceLimitSubmitCommit' and method 'onClick'");
    target.invoiceLimitSubmitCommit = finder.castView(view, R.id.invoice_limit_submit_commit, "field 'invoiceLimitSubmitCommit'");
    view.setOnClickListener(new LimitSubmitAty$$ViewBinder$2(this, target));
    // The four payment rows and their radio buttons are only bound here; the activity attaches the
    // rows' click listeners itself in onCreate.
    view = finder.findRequiredView(source, R.id.invoice_limit_payment_balance, "field 'invoiceLimitPaymentBalance'");
    target.invoiceLimitPaymentBalance = finder.castView(view, R.id.invoice_limit_payment_balance, "field 'invoiceLimitPaymentBalance'");
    view = finder.findRequiredView(source, R.id.order_payment_balance_check, "field 'orderPaymentBalanceCheck'");
    target.orderPaymentBalanceCheck = finder.castView(view, R.id.order_payment_balance_check, "field 'orderPaymentBalanceCheck'");
    view = finder.findRequiredView(source, R.id.invoice_limit_payment_wx, "field 'invoiceLimitPaymentWx'");
    target.invoiceLimitPaymentWx = finder.castView(view, R.id.invoice_limit_payment_wx, "field 'invoiceLimitPaymentWx'");
    view = finder.findRequiredView(source, R.id.order_payment_weixin_check, "field 'orderPaymentWeixinCheck'");
    target.orderPaymentWeixinCheck = finder.castView(view, R.id.order_payment_weixin_check, "field 'orderPaymentWeixinCheck'");
    view = finder.findRequiredView(source, R.id.invoice_limit_payment_apliy, "field 'invoiceLimitPaymentApliy'");
    target.invoiceLimitPaymentApliy = finder.castView(view, R.id.invoice_limit_payment_apliy, "field 'invoiceLimitPaymentApliy'");
    view = finder.findRequiredView(source, R.id.order_payment_apliay_check, "field 'orderPaymentApliayCheck'");
    target.orderPaymentApliayCheck = finder.castView(view, R.id.order_payment_apliay_check, "field 'orderPaymentApliayCheck'");
    view = finder.findRequiredView(source, R.id.invoice_limit_payment_cod, "field 'invoiceLimitPaymentCod'");
    target.invoiceLimitPaymentCod = finder.castView(view, R.id.invoice_limit_payment_cod, "field 'invoiceLimitPaymentCod'");
    view = finder.findRequiredView(source, R.id.order_payment_cod_check, "field 'orderPaymentCodCheck'");
    target.orderPaymentCodCheck = finder.castView(view, R.id.order_payment_cod_check, "field 'orderPaymentCodCheck'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity no longer holds the views;
   * the click listeners set on the views are left in place.
   */
  public void unbind(T target) {
    target.invoiceLimitSubmitTaitou = null;
    target.invoiceLimitSubmitContent = null;
    target.invoiceLimitSubmitRecipients = null;
    target.invoiceLimitSubmitPhone = null;
    target.invoiceLimitSubmitArea = null;
    target.invoiceLimitSubmitAddress = null;
    target.invoiceLimitSubmitEmail = null;
    target.invoiceLimitSubmitPrice = null;
    target.invoiceLimitSubmitCommit = null;
    target.invoiceLimitPaymentBalance = null;
    target.orderPaymentBalanceCheck = null;
    target.invoiceLimitPaymentWx = null;
    target.orderPaymentWeixinCheck = null;
    target.invoiceLimitPaymentApliy = null;
    target.orderPaymentApliayCheck = null;
    target.invoiceLimitPaymentCod = null;
    target.orderPaymentCodCheck = null;
  }

  /**
   * Entry point ButterKnife calls with an untyped target. The unchecked cast is checked only
   * against LimitSubmitAty, the erased bound of T, so any other object fails with
   * ClassCastException.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bind(finder, (T) target, source);
  }

  /**
   * Untyped counterpart of unbind, using the same cast as bind.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(Object target) {
    unbind((T) target);
  }
}
