/*
 * Receives an OrderPaymentBean result on success, or the Throwable of a failed request.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.OrderPaymentBean;

/**
 * 功能:提交支付
 */
public interface IOrderPaymentView {
    void onYanZhengStart(@NonNull OrderPaymentBean result);
    void onAccessTokenError(Throwable t);
}
