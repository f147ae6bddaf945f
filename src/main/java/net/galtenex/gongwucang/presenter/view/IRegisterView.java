/*
 * A view implements these to receive a UsersBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.UsersBean;

public interface IRegisterView {
    void onRegisterStart(@NonNull UsersBean result);
    void onAccessTokenError(Throwable t);
}
