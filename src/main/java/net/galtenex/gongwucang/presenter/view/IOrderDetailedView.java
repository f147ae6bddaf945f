/*
 * Receives an OrderDetailedBean when the request succeeds, or the Throwable when it fails.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.OrderDetailedBean;

/**
 * 功能:订单详情
 *
 */
public interface IOrderDetailedView {
    void onYanZhengStart(@NonNull OrderDetailedBean result);
    void onAccessTokenError(Throwable t);
}
