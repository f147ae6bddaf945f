/*
 * Callbacks that hand a view an UnreadNumBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.UnreadNumBean;

public interface IUnreadNumView {
    void onCarsTypeStart(@NonNull UnreadNumBean result);
    void onAccessTokenError(Throwable t);
}
