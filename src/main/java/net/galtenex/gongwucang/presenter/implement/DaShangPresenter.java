/*
 * Submits a money amount for an order and a driver with the stored uid and token, and reports the
 * DaShangBean reply or the failure to an IDaShangView. dashangAsyncTask builds the call, raises
 * the progress dialog and then enqueues the call. Whichever callback runs hides the dialog while
 * the activity lives and always clears mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.DaShangBean;
import net.galtenex.gongwucang.presenter.contract.IDaShangPresenter;
import net.galtenex.gongwucang.presenter.view.IDaShangView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a tip (Money/tip) of money for order_id and driver_id, then hands the reply to the view.
 */
public class DaShangPresenter implements IDaShangPresenter {
    private final IDaShangView view;
    private final Activity activity;
    private Call<DaShangBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public DaShangPresenter(Activity activity, IDaShangView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void dashangAsyncTask(String money,String order_id,String driver_id) {
        // money, order_id and driver_id are passed as strings with no parsing or validation here,
        // so the caller and the server decide how the amount is formatted.
        mCall = ApiClient.service.dashang(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),money,order_id,driver_id);
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<DaShangBean>() {
            @Override
            public void onResponse(Call<DaShangBean> call, Response<DaShangBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                // Only a live activity gets the result and the dialog dismissal; the request
                // reference is cleared in both callbacks either way.
                if (ActivityUtils.isAlive(activity)) {
                    // Retrofit's body() is null when the HTTP status is not successful, so the
                    // view can receive null here.
                    view.onCarsTypeStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<DaShangBean> call, Throwable t) {
                // The stack trace is printed before the liveness check, so a failure is logged
                // even after the screen has closed.
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    view.onAccessTokenError(t);
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }
        });
    }
}
