/*
 * Copies ten views of the payment screen into OrderPaymentAty's fields. Clicks on the WeChat,
 * Alipay and balance rows and on the submit button are routed to the activity's onClick. The three
 * radio buttons and the coupon and price texts get no listener here, so the rows are what select a
 * method. iv_return is bound as a field only; its click handler is set in the activity's initView.
 * unbind clears all ten fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class OrderPaymentAty$$ViewBinder<T extends OrderPaymentAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has
    // another class. Descriptions that mention method 'onClick' mark the views that also get a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
    view = finder.findRequiredView(source, R.id.order_payment_coupon, "field 'orderPaymentCoupon'");
    target.orderPaymentCoupon = finder.castView(view, R.id.order_payment_coupon, "field 'orderPaymentCoupon'");
    view = finder.findRequiredView(source, R.id.order_payment_price, "field 'orderPaymentPrice'");
    target.orderPaymentPrice = finder.castView(view, R.id.order_payment_price, "field 'orderPaymentPrice'");
    view = finder.findRequiredView(source, R.id.order_payment_weixin_check, "field 'orderPaymentWeixinCheck'");
    target.orderPaymentWeixinCheck = finder.castView(view, R.id.order_payment_weixin_check, "field 'orderPaymentWeixinCheck'");
    view = finder.findRequiredView(source, R.id.order_payment_weixin, "field 'orderPaymentWeixin' and method 'onClick'");
    target.orderPaymentWeixin = finder.castView(view, R.id.order_payment_weixin, "field 'orderPaymentWeixin'");
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // has run the reset it posts after this click, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_payment_alipay_check, "field 'orderPaymentAlipayCheck'");
    target.orderPaymentAlipayCheck = finder.castView(view, R.id.order_payment_alipay_check, "field 'orderPaymentAlipayCheck'");
    view = finder.findRequiredView(source, R.id.order_payment_alipay, "field 'orderPaymentAlipay' and method 'onClick'");
    target.orderPaymentAlipay = finder.castView(view, R.id.order_payment_alipay, "field 'orderPaymentAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_payment_balance_check, "field 'orderPaymentBalanceCheck'");
    target.orderPaymentBalanceCheck = finder.castView(view, R.id.order_payment_balance_check, "field 'orderPaymentBalanceCheck'");
    view = finder.findRequiredView(source, R.id.order_payment_balance, "field 'orderPaymentBalance' and method 'onClick'");
    target.orderPaymentBalance = finder.castView(view, R.id.order_payment_balance, "field 'orderPaymentBalance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // Submit is the only view whose click starts a payment, and the activity disables it while a
    // request is pending.
    view = finder.findRequiredView(source, R.id.order_payment_commit, "field 'orderPaymentCommit' and method 'onClick'");
    target.orderPaymentCommit = finder.castView(view, R.id.order_payment_commit, "field 'orderPaymentCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Clears the same ten fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.iv_return = null;
    target.orderPaymentCoupon = null;
    target.orderPaymentPrice = null;
    target.orderPaymentWeixinCheck = null;
    target.orderPaymentWeixin = null;
    target.orderPaymentAlipayCheck = null;
    target.orderPaymentAlipay = null;
    target.orderPaymentBalanceCheck = null;
    target.orderPaymentBalance = null;
    target.orderPaymentCommit = null;
  }
}
