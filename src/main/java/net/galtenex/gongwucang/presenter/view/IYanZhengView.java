/*
 * The YanZheng presenters and YanZhengCallback call these with a RegisterBean body or a Throwable.
 */
package net.galtenex.gongwucang.presenter.view;

import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.RegisterBean;

public interface IYanZhengView {
    void onYanZhengStart(@NonNull RegisterBean result);
    void onAccessTokenError(Throwable t);
}
