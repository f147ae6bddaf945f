/*
 * Reloads one order quietly, with the stored uid and token, and passes the OrderDetailedBean reply
 * or the failure to an IOrderDetailedView. Unlike OrderZuCheDetailedPresenter it has no progress
 * dialog, so repeated reloads put nothing over the screen.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The background reload of one order (Order/getInfo). It is called from a Timer's thread, so it
 * shows no progress dialog; the answer arrives on the main thread.
 */
public class OrderZuCheDetailed2Presenter implements IYanZhengPresenter {

    private final Activity activity;
    private final IOrderDetailedView view;
    private Call<OrderDetailedBean> mCall = null;

    public OrderZuCheDetailed2Presenter(Activity activity, IOrderDetailedView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void YanZhengAsyncTask(String order_id, int type) {
        // This only builds and enqueues the call and touches no view, which is why it can run on
        // the timer's thread.
        mCall = ApiClient.service.orderdetailed(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_id);
        mCall.enqueue(new Callback<OrderDetailedBean>() {

            @Override
            public void onResponse(Call<OrderDetailedBean> call, Response<OrderDetailedBean> response) {
                // Retrofit posts this to the main thread, so the view can be updated directly; the
                // ActivityUtils check stops updates once the activity is no longer alive, while
                // mCall is cleared either way.
                if (ActivityUtils.isAlive(activity)) {
                    view.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<OrderDetailedBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
