/*
 * Callbacks that deliver a XuZuBean result or the Throwable of a failed request.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.XuZuBean;

public interface ICarsXuZuView {
    void onCarsxuzuStart(@NonNull  XuZuBean result);
    void onAccessTokenError(Throwable t);
}
