/*
 * View callbacks that deliver a SysMessDetBean result or the Throwable of a failure.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.SysMessDetBean;

public interface ISysMessDelView {
    void onCarsTypeStart(@NonNull SysMessDetBean result);
    void onAccessTokenError(Throwable t);
}
