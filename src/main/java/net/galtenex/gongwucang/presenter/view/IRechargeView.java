/*
 * Lets a presenter pass a view a RechargeBean result or the failure's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.RechargeBean;

public interface IRechargeView {
    void onCarsTypeStart(@NonNull RechargeBean result);
    void onAccessTokenError(Throwable t);
}
