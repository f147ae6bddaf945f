/*
 * A view implements these to receive a SysMessDeleteBean result or the request's failure
 * Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.SysMessDeleteBean;

public interface ISysMessDeleteView {
    void onCarsTypeStart(@NonNull SysMessDeleteBean result);
    void onAccessTokenError(Throwable t);
}
