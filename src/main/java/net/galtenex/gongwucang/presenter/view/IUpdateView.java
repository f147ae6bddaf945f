/*
 * Receives an UpdateBean on success or the Throwable when the request fails.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.UpdateBean;

/**
 * 功能:查询升级状态
 */
public interface IUpdateView {
    void onCarsTypeStart(@NonNull UpdateBean result);
    void onAccessTokenError(Throwable t);
}
