/*
 * Callbacks that give a view a PayMentBean result or the request's Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.PayMentBean;

public interface IPayMentView {
    void onYanZhengStart(@NonNull PayMentBean result);
    void onAccessTokenError(Throwable t);
}
