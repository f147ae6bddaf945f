/*
 * A view implements these to receive a RouteBean result or a request failure.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.RouteBean;

public interface IMyRouteView {
    void onMyRouteStart(@NonNull RouteBean result);
    void onAccessTokenError(Throwable t);
}
