/*
 * Requests the price table without login data and passes the PriceExplainBean reply, or the
 * failure, to an IPriceListView through its onCarsTypeStart and onAccessTokenError methods. A
 * progress dialog built in the constructor covers the request.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.presenter.view.IPriceListView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the price table (Car/priceList, the whole table in one answer) for IPriceListView, with a
 * progress dialog during the request.
 */
public class PriceListPresenter {
    private final Activity activity;
    private final IPriceListView priceListView;
    private Call<PriceExplainBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public PriceListPresenter(Activity activity, IPriceListView priceListView) {
        this.activity = activity;
        this.priceListView = priceListView;
        progressDialog = new CustomProgressDialog(activity);
    }

    public void priceListAsyncTask(int page, int type) {
        mCall = ApiClient.service.priceList();
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<PriceExplainBean>() {
            @Override
            public void onResponse(Call<PriceExplainBean> call, Response<PriceExplainBean> response) {
                // If the activity is gone, the dialog is left alone and the view is not called;
                // the body is null for a non-2xx reply and reaches onCarsTypeStart as null.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    priceListView.onCarsTypeStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<PriceExplainBean> call, Throwable t) {
                // The stack trace is printed before the liveness check, so it appears whether or
                // not the activity is still alive.
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    priceListView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
