/*
 * Callbacks that hand a view a SystemMessageBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.SystemMessageBean;

public interface IMessageListView {
    void onCarsTypeStart(@NonNull SystemMessageBean result);
    void onAccessTokenError(Throwable t);
}
