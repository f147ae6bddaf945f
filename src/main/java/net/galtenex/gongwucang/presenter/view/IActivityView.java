/*
 * Lets a presenter hand a view either the ActivityBean result or the failure's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.ActivityBean;

public interface IActivityView {
    void onCarsTypeStart(@NonNull ActivityBean result);

    void onAccessTokenError(Throwable t);
}
