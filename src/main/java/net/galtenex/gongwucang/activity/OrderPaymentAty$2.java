/*
 * Implements IPayMentView for an OrderPaymentAty, with both callbacks declared native, so no Java
 * body handles a payment result here. OrderPaymentAty passes its own anonymous IPayMentView to
 * OrderPay3Presenter instead.
 */
package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.presenter.view.IPayMentView;

class OrderPaymentAty$2 implements IPayMentView {
    final OrderPaymentAty this$0;

    // The packer's registration; it binds nothing, and nothing creates this class.
    static {
        fixHelper.fixfunc(new int[]{1672, 1673});
    }

    OrderPaymentAty$2(OrderPaymentAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onYanZhengStart(
            @NonNull PayMentBean paymentBean);

    @Override
    public native void onAccessTokenError(Throwable e);

}
