/*
 * Fetches a CouponListBean page from ApiClient.service.couponList2, sending the stored uid and
 * token, a String and page_num, and shows CustomProgressDialog meanwhile. The body goes to
 * ICouponListView.onCarsTypeStart and a failure to onAccessTokenError, only while the activity is
 * alive; mCall is cleared in both callbacks.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.CouponListBean;
import net.galtenex.gongwucang.presenter.contract.ICouponList2Presenter;
import net.galtenex.gongwucang.presenter.view.ICouponListView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponList2Presenter implements ICouponList2Presenter {
    private final Activity activity;
    private final ICouponListView view;
    private Call<CouponListBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public CouponList2Presenter(Activity activity, ICouponListView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * The first argument, type in ICouponList2Presenter, is named money here and sent unchanged.
     */
    @Override
    public void carstypeAsyncTask(String money, int page_num) {
        mCall = ApiClient.service.couponList2(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), money,page_num);
        // Logged before the dialog opens, under the same CarsTypePresenter tag the other
        // presenters use.
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<CouponListBean>() {
            @Override
            public void onResponse(Call<CouponListBean> call, Response<CouponListBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                if (ActivityUtils.isAlive(activity)) {
                    // The view is called before the dialog closes, the reverse of
                    // ConFirmPresenter; a null body, as on a non-2xx status, reaches the view too.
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
