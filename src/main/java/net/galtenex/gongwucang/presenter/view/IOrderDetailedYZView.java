/*
 * View callbacks that deliver a CabCelYZBean on success or the request's Throwable on failure.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.CabCelYZBean;

/**
 * 功能:验证订单详情
 *
 */
public interface IOrderDetailedYZView {
    void onYanZhengStart(@NonNull CabCelYZBean result);
    void onAccessTokenError(Throwable t);
}
