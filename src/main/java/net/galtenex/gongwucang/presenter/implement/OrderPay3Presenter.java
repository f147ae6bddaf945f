/*
 * Drives an IPayMentView through one orderpay3 request. A CustomProgressDialog is shown when the
 * request is enqueued and closed in whichever callback runs, provided the activity is still alive.
 * mCall serves as a busy flag, set before enqueue and cleared in both callbacks, so calls made
 * while a payment is pending are dropped.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.presenter.contract.IOrderPaymentPresenter;
import net.galtenex.gongwucang.presenter.view.IPayMentView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends order_id, pay_type and mobile with the user's uid and token, and reports the PayMentBean
 * result to the view.
 */
public class OrderPay3Presenter implements IOrderPaymentPresenter {

    private final Activity activity;
    private final IPayMentView view;
    /**
     * Non-null only from the start of a request until its callback finishes.
     */
    private Call<PayMentBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public OrderPay3Presenter(Activity activity, IPayMentView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void orderPaymentAsyncTask(String order_id, String pay_type, int mobile) {
        // Skips the request entirely when one is pending, so a double tap does not send a second
        // orderpay3 request.
        if (mCall == null) {
            mCall = ApiClient.service.orderpay3(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                    order_id, pay_type, mobile);
            progressDialog.createDialog(activity);
            mCall.enqueue(new Callback<PayMentBean>() {

                @Override
                public void onResponse(Call<PayMentBean> call, Response<PayMentBean> response) {
                    if (ActivityUtils.isAlive(activity)) {
                        // The view receives the body, which is null for a non-2xx status, before
                        // the dialog closes.
                        view.onYanZhengStart(response.body());
                        progressDialog.stopProgressDialog();
                    }
                    mCall = null;
                }

                @Override
                public void onFailure(Call<PayMentBean> call, Throwable t) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        view.onAccessTokenError(t);
                    }
                    // Cleared outside the alive check so a destroyed activity cannot leave the
                    // guard stuck.
                    mCall = null;
                }
            });
        }
    }


}
