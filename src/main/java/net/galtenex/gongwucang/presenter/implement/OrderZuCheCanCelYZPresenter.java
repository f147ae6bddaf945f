/*
 * Fetches the penalty an order would incur if cancelled, sending the stored uid and token with the
 * order id, and hands the CabCelYZBean reply or the failure to an IOrderDetailedYZView. The
 * progress dialog, built once in the constructor, is shown for each request and stopped in
 * whichever callback runs.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.CabCelYZBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedYZView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the penalty for cancelling an order (Order/orderPenalty); the second argument is unused.
 */
public class OrderZuCheCanCelYZPresenter implements IYanZhengPresenter {

    private final Activity activity;
    private final IOrderDetailedYZView view;
    private CustomProgressDialog progressDialog = null;
    private Call<CabCelYZBean> mCall = null;

    public OrderZuCheCanCelYZPresenter(Activity activity, IOrderDetailedYZView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void YanZhengAsyncTask(String order_id, int type) {
        // Each call replaces mCall with a new request, and both callbacks clear the field to null.
        mCall = ApiClient.service.ordercancelyz(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<CabCelYZBean>() {

            @Override
            public void onResponse(Call<CabCelYZBean> call, Response<CabCelYZBean> response) {
                // Checked first so nothing is shown on an activity that is no longer alive; a null
                // body, which Retrofit gives for a non-2xx reply, reaches the view unchanged.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<CabCelYZBean> call, Throwable t) {
                // Network errors and replies that cannot be converted end here, and the Throwable
                // is passed on as is.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
