/*
 * Receives a CouponListBean when the request succeeds or the Throwable when it fails.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.CouponListBean;

/**
 * 功能:获取优惠券列表
 *
 */
public interface ICouponListView {
    void onCarsTypeStart(@NonNull CouponListBean result);

    void onAccessTokenError(Throwable t);
}
