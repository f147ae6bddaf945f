/*
 * A view implements these to receive a FuJiaFeiOrderBean on success or the Throwable on failure.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.FuJiaFeiOrderBean;

/**
 * 功能:附加费订单详情
 *
 */
public interface IFujiafeiOrderView {
    void onYanZhengStart(@NonNull FuJiaFeiOrderBean result);

    void onAccessTokenError(Throwable t);
}
