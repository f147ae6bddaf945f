/*
 * VerifyPswCallback calls these with a UsersBean body or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.UsersBean;

public interface ILoginView {
    void onLoginStart(@NonNull UsersBean result);
    void onAccessTokenError(Throwable t);
}
