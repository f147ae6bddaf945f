/*
 * A view implements these to receive a LimitBean result or the failure Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.LimitBean;

public interface ILimitView {
    void onCarsTypeStart(@NonNull LimitBean result);

    void onAccessTokenError(Throwable t);
}
