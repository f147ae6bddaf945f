/*
 * Lets a presenter pass a view the DuiHuanMaBean result or the failure's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.DuiHuanMaBean;

public interface IDuiHuanMaView {
    void onCarsTypeStart(@NonNull DuiHuanMaBean result);
    void onAccessTokenError(Throwable t);
}
