/*
 * Sends the cancellation of an order with its reason and remarks, using the uid and token kept in
 * preferences, and passes the server's reply or the failure to an IYanZhengView. A progress dialog
 * made in the constructor covers the request and is stopped in either callback.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cancels an order with the passenger's reason and remarks (Order/orderCancel).
 */
public class OrderZuCheCanCelPresenter {

    private final Activity activity;
    private final IYanZhengView view;
    private CustomProgressDialog progressDialog = null;
    private Call<RegisterBean> mCall = null;

    public OrderZuCheCanCelPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * The uid and token are read again at each call, so a login that changes them takes effect on
     * the next cancellation.
     */
    public void cancelAsyncTask(String order_id, String cancel_reason, String content) {
        mCall = ApiClient.service.ordercancel(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_id, cancel_reason, content);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<RegisterBean>() {

            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                // Retrofit delivers this on the main thread; if the activity is gone, neither the
                // dialog nor the view is touched. body() is null for a non-2xx answer and goes to
                // the view unchanged.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
