/*
 * Callbacks that give a view the LimitSubmitBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.LimitSubmitBean;

public interface ILimitSubmitView {
    void onYanZhengStart(@NonNull LimitSubmitBean result);
    void onAccessTokenError(Throwable t);
}
