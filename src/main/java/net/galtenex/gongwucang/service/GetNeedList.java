/*
 * Lazily creates one shared instance using double-checked locking, and separately offers a static
 * call that builds a NewPayPresenter and starts its sign-out task at once.
 */
package net.galtenex.gongwucang.service;

import android.content.Context;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.NewPayPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;

public class GetNeedList {

    private static GetNeedList instance;
    /**
     * Static, so each NewPay call replaces the presenter kept from any earlier call.
     */
    private static NewPayPresenter newPayPresenter;

    public static GetNeedList getInstance() {
        if (instance == null) {
            synchronized (GetNeedList.class) {
                if (instance == null) {
                    instance = new GetNeedList();
                }
            }
        }
        return instance;
    }

    public static void NewPay(Context context) {

        // Both view callbacks are empty, so any result or token error from the sign-out is ignored
        // here.
        newPayPresenter = new NewPayPresenter(context, new IYanZhengView() {
            @Override
            public void onYanZhengStart(@NonNull RegisterBean call) {

            }

            @Override
            public void onAccessTokenError(Throwable ex) {

            }
        });
        newPayPresenter.signoutAsyncTask();

    }
}
