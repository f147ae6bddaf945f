/*
 * Takes an order id through ICouponList2Presenter's carstypeAsyncTask, sends it with the stored
 * uid and token through the fujiafeilist service call and passes the FujiafeiBean reply to an
 * IFujiafeilistView. The call is logged, the progress dialog is shown and the request is enqueued.
 * Whichever callback runs updates the view only while the activity is alive, then always clears
 * mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;
import net.galtenex.gongwucang.presenter.contract.ICouponList2Presenter;
import net.galtenex.gongwucang.presenter.view.IFujiafeilistView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Queries an order's surcharges (Driver/surchargeList), then passes the reply to the view.
 */
public class FujiafeiListPresenter implements ICouponList2Presenter {
    private final IFujiafeilistView view;
    private final Activity activity;
    /**
     * Set just before enqueue and reset to null by either callback once the request finishes.
     */
    private Call<FujiafeiBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public FujiafeiListPresenter(Activity activity, IFujiafeilistView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carstypeAsyncTask(String order_id, int page_num) {

        // order_id is forwarded as it is, with no empty or null check here.
        mCall = ApiClient.service.fujiafeilist(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),order_id);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<FujiafeiBean>() {
            @Override
            public void onResponse(Call<FujiafeiBean> call, Response<FujiafeiBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                if (ActivityUtils.isAlive(activity)) {
                    // onCarsTypeStart receives the raw body, which is null for a non-2xx reply.
                    view.onCarsTypeStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<FujiafeiBean> call, Throwable t) {
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    view.onAccessTokenError(t);
                    // The dialog is closed after the view has handled the error, still inside the
                    // liveness check.
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }
        });
    }
}
