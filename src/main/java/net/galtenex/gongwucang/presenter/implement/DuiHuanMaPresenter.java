/*
 * Sends a code for the signed-in user and delivers the DuiHuanMaBean reply to an IDuiHuanMaView
 * through DuiHuanMaCallback. carstypeAsyncTask builds the call, shows the dialog and enqueues it
 * with a callback bound to this presenter.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.DuiHuanMaBean;
import net.galtenex.gongwucang.presenter.contract.ICouponList2Presenter;
import net.galtenex.gongwucang.presenter.view.IDuiHuanMaView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Redeems a coupon code (Coupon/exchange) with the stored uid and token. Replies are handled by
 * DuiHuanMaCallback.
 */
public class DuiHuanMaPresenter implements ICouponList2Presenter {
    /**
     * These fields are package-private rather than private because DuiHuanMaCallback, in the same
     * package, reads view, activity and progressDialog and resets mCall.
     */
    final IDuiHuanMaView view;
    final Activity activity;
    Call<DuiHuanMaBean> mCall = null;
    CustomProgressDialog progressDialog = null;

    public DuiHuanMaPresenter(Activity activity, IDuiHuanMaView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carstypeAsyncTask(String code, int page_num) {
        // code is sent together with the uid and token read from preferences.
        mCall = ApiClient.service.couponexchange(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),code);
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        // A new DuiHuanMaCallback is made for each request and bound to this presenter, so it can
        // reach the fields above.
        mCall.enqueue(new DuiHuanMaCallback(this));
    }
}
