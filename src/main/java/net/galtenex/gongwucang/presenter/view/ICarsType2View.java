/*
 * View callbacks for a request that yields a Pickers2 result or fails with a Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.Pickers2;

public interface ICarsType2View {
    void onCarsTypeStart(@NonNull Pickers2 result);

    void onAccessTokenError(Throwable t);
}
