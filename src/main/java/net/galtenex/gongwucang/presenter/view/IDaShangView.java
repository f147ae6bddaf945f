/*
 * View callbacks that deliver either a DaShangBean result or the failed request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.DaShangBean;

public interface IDaShangView {
    void onCarsTypeStart(@NonNull DaShangBean result);
    void onAccessTokenError(Throwable t);
}
