/*
 * Sends an orderpay request with order_id, pay_type and mobile for the signed-in user and hands
 * the OrderPaymentBean to an IOrderPaymentView through onYanZhengStart. The uid and token come
 * from PreferenceUtil at call time. A progress dialog covers the request, and mCall blocks
 * overlapping requests. Each callback stops the dialog and notifies the view only while the
 * activity is alive, then clears mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.OrderPaymentBean;
import net.galtenex.gongwucang.presenter.contract.IOrderPaymentPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderPaymentView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPayPresenter implements IOrderPaymentPresenter {

    private final Activity activity;
    private final IOrderPaymentView view;
    private CustomProgressDialog progressDialog = null;
    /**
     * The in-flight marker that orderPaymentAsyncTask checks.
     */
    private Call<OrderPaymentBean> mCall = null;

    public OrderPayPresenter(Activity activity, IOrderPaymentView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void orderPaymentAsyncTask(String order_id, String pay_type, int mobile) {
        // A second call made before the first callback runs is ignored.
        if (mCall == null) {
            mCall = ApiClient.service.orderpay(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                    order_id, pay_type, mobile);
            progressDialog.createDialog(activity);
            mCall.enqueue(new Callback<OrderPaymentBean>() {

                @Override
                public void onResponse(Call<OrderPaymentBean> call, Response<OrderPaymentBean> response) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        // body() is null when the server answers with a non-2xx status.
                        view.onYanZhengStart(response.body());
                    }
                    mCall = null;
                }

                @Override
                public void onFailure(Call<OrderPaymentBean> call, Throwable t) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        view.onAccessTokenError(t);
                    }
                    // Reset even if the activity has gone away.
                    mCall = null;
                }
            });
        }
    }
}
