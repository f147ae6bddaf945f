/*
 * A view implements these to receive a ConfirmBean result or a request failure.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.ConfirmBean;

public interface IConFirmView {
    void onConFirmStart(@NonNull ConfirmBean result);
    void onAccessTokenError(Throwable t);
}
