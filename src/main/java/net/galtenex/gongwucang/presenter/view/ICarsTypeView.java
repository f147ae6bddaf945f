/*
 * A view implements these to get a Pickers result or the error Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.Pickers;

public interface ICarsTypeView {
    void onCarsTypeStart(@NonNull  Pickers result);
    void onAccessTokenError(Throwable t);
}
