/*
 * Fetches one page of coupons for the signed-in user and passes the result to an ICouponListView.
 * couponListAsyncTask reads uid and token from preferences, builds the Retrofit call, shows the
 * progress dialog and enqueues the call. One of the two callbacks then hands the parsed body or
 * the Throwable to the view, closes the dialog and drops the call reference.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.CouponListBean;
import net.galtenex.gongwucang.presenter.contract.ICouponListPresenter;
import net.galtenex.gongwucang.presenter.view.ICouponListView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListPresenter implements ICouponListPresenter {
    private final ICouponListView view;
    private final Activity activity;
    /**
     * Holds the request while it is pending; both callbacks set it back to null when the request
     * ends.
     */
    private Call<CouponListBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public CouponListPresenter(Activity activity, ICouponListView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void couponListAsyncTask(int valid_type,int page_num) {
        // valid_type and page_num go straight to the service with no range check here, so the
        // server decides what an unknown type or an out-of-range page returns.
        mCall = ApiClient.service.couponList(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),valid_type,page_num);
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<CouponListBean>() {
            @Override
            public void onResponse(Call<CouponListBean> call, Response<CouponListBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                // The view and the dialog are skipped when the activity is no longer alive, so a
                // late reply never reaches a torn-down screen; mCall is still cleared below.
                if (ActivityUtils.isAlive(activity)) {
                    view.onCarsTypeStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<CouponListBean> call, Throwable t) {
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
