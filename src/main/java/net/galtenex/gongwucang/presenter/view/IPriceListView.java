/*
 * A view implements these to receive a PriceExplainBean result or the request's failure Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.PriceExplainBean;

//价格说明api
public interface IPriceListView {
    void onCarsTypeStart(@NonNull PriceExplainBean result);

    void onAccessTokenError(Throwable t);


}
