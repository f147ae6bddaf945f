/*
 * Callbacks a view implements to receive an ActionBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.ActionBean;

public interface IActivityDetailedView {
    void onCarsTypeStart(@NonNull ActionBean result);

    void onAccessTokenError(Throwable t);
}
