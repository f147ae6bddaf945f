/*
 * Fetches one order's details with the stored uid and token, shows a progress dialog while it
 * loads, and hands the OrderDetailedBean reply or the error to an IOrderDetailedView. It sends the
 * same request as OrderZuCheDetailed2Presenter and differs from it only by the dialog.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one order with its cars and drivers (Order/getInfo); the second argument is unused.
 */
public class OrderZuCheDetailedPresenter implements IYanZhengPresenter {

    private final Activity activity;
    private final IOrderDetailedView view;
    private CustomProgressDialog progressDialog = null;
    private Call<OrderDetailedBean> mCall = null;

    public OrderZuCheDetailedPresenter(Activity activity, IOrderDetailedView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void YanZhengAsyncTask(String order_id, int type) {
        mCall = ApiClient.service.orderdetailed(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_id);
        // The dialog goes up for every call and comes down only in a callback, and only while the
        // activity is alive.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<OrderDetailedBean>() {

            @Override
            public void onResponse(Call<OrderDetailedBean> call, Response<OrderDetailedBean> response) {
                // Both callbacks stop the dialog before calling the view, so the view can open its
                // own dialogs or finish with none still showing. A null body from a non-2xx reply
                // is passed on as is.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<OrderDetailedBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
