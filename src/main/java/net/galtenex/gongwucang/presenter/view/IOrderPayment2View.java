/*
 * A view implements these to get an OrderPaymentBean2 result or the failure's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.OrderPaymentBean2;

/**
 * 功能:处理支付
 */
public interface IOrderPayment2View {
    void onYanZhengStart(@NonNull OrderPaymentBean2 result);
    void onAccessTokenError(Throwable t);
}
