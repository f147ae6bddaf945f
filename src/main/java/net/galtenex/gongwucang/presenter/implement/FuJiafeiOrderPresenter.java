/*
 * Takes an order id through ICouponList2Presenter's carstypeAsyncTask, builds the fujiafeiorder
 * service call with the stored uid and token, shows the progress dialog and enqueues the call. The
 * FuJiaFeiOrderBean reply goes to an IFujiafeiOrderView through onYanZhengStart, and a failure
 * goes through onAccessTokenError. Each callback updates a live view, hides the dialog and clears
 * mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.FuJiaFeiOrderBean;
import net.galtenex.gongwucang.presenter.contract.ICouponList2Presenter;
import net.galtenex.gongwucang.presenter.view.IFujiafeiOrderView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Agrees to an order's surcharges (Driver/agreeSurcharge) and reports the reply to the view.
 */
public class FuJiafeiOrderPresenter implements ICouponList2Presenter{
    private final IFujiafeiOrderView view;
    private final Activity activity;
    private Call<FuJiaFeiOrderBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public FuJiafeiOrderPresenter(Activity activity, IFujiafeiOrderView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carstypeAsyncTask(String order_id, int page_num) {

        // order_id is forwarded unchanged with the uid and token read from preferences.
        mCall = ApiClient.service.fujiafeiorder(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<FuJiaFeiOrderBean>() {
            @Override
            public void onResponse(Call<FuJiaFeiOrderBean> call, Response<FuJiaFeiOrderBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    // The body passed here is null when the HTTP status is not successful.
                    view.onYanZhengStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<FuJiaFeiOrderBean> call, Throwable t) {
                // The trace is printed before the liveness check, so failures show in the log even
                // after the screen has closed.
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
