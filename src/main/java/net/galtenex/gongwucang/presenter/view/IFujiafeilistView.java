/*
 * Receives a FujiafeiBean result on success, or the request's Throwable when it fails.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.FujiafeiBean;

/**
 * 功能:获取附加费列表
 *
 */
public interface IFujiafeilistView {
    void onCarsTypeStart(@NonNull FujiafeiBean result);

    void onAccessTokenError(Throwable t);
}
