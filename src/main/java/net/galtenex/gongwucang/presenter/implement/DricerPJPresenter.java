/*
 * Posts a driver rating for an order and returns the RegisterBean reply through an IYanZhengView,
 * the same view type that FeedbackPresenter and ForgetPresenter use. driverPJAsyncTask reads uid
 * and token from preferences and builds the call with the order, the reviewer, the comment type,
 * the level and the text. It then shows the progress dialog and enqueues the call. The reply or
 * the failure reaches the view only while the activity is alive; after that the dialog is closed
 * and mCall is cleared.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IDriverPJPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rates a driver (Comment/order) for an order: comment_type, level and content. It reports the
 * RegisterBean reply through the shared verification view.
 */
public class DricerPJPresenter implements IDriverPJPresenter {
    private final IYanZhengView view;
    private final Activity activity;
    private Call<RegisterBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public DricerPJPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void driverPJAsyncTask(String order_id, String reviewer_id, int comment_type,int level,String content) {
        // Passed by position after uid and token; reviewer_id is the driver.
        mCall = ApiClient.service.driverpj(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),order_id,reviewer_id,comment_type,level,content);
        // The dialog is opened before enqueue, so it is already showing when either callback later
        // stops it.
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                // onYanZhengStart gets the raw body, which is null when the server answers with a
                // non-2xx status.
                if (ActivityUtils.isAlive(activity)) {
                    view.onYanZhengStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                // Cleared outside the liveness check, so the finished call is not kept after the
                // activity is gone.
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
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
