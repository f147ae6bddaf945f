/*
 * rechargeAsyncTask gets its request from call, shows the progress dialog and enqueues the
 * request. The callback stops the dialog and reports the RechargeBean through onCarsTypeStart, or
 * the error through onAccessTokenError, but only while the activity is alive. The callback clears
 * mCall in both paths.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RechargeBean;
import net.galtenex.gongwucang.presenter.contract.IRechargePresenter;
import net.galtenex.gongwucang.presenter.view.IRechargeView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a top-up of the amount (card_id) on behalf of the signed-in user and passes the RechargeBean
 * result to the view. RechargePresenter sends a recharge card through the same flow.
 */
public class OrderRechargePresenter implements IRechargePresenter {

    /**
     * Package-private, unlike the other fields, and read by call for the preference lookups.
     */
    final Activity activity;
    private final IRechargeView view;
    private CustomProgressDialog progressDialog = null;
    private Call<RechargeBean> mCall = null;

    public OrderRechargePresenter(Activity activity, IRechargeView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void rechargeAsyncTask(String card_id, String card_pwd) {
        // The request comes from call, which reads uid and token from preferences at this moment.
        mCall = call(card_id, card_pwd);
                // Each rechargeAsyncTask call opens the dialog, and stopProgressDialog in the
                // callbacks closes it.
                progressDialog.createDialog(activity);
                mCall.enqueue(new Callback<RechargeBean>() {

                    @Override
                    public void onResponse(Call<RechargeBean> call, Response<RechargeBean> response) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            // The recharge result reaches the view through onCarsTypeStart, and
                            // body() is null for a non-2xx status.
                            view.onCarsTypeStart(response.body());
                        }
                        mCall = null;
                    }

                    @Override
                    public void onFailure(Call<RechargeBean> call, Throwable t) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            view.onAccessTokenError(t);
                        }
                        // Cleared whether or not the activity is alive.
                        mCall = null;
                    }
                });

    }

    /** The request: Order/recharge of the amount. */
    Call<RechargeBean> call(String card_id, String card_pwd) {
        return ApiClient.service.orderrecharge(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                card_id);
    }

}
