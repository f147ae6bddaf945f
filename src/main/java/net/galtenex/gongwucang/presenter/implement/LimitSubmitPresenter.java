/*
 * Submits an invoice request for the signed-in user and reports the outcome to an
 * ILimitSubmitView. The uid and token are read from PreferenceUtil on each call, and the other ten
 * fields go unchanged to ApiClient.service.invoicemakeout. A CustomProgressDialog is shown until
 * Retrofit calls back. Each callback stops the dialog and notifies the view only while the
 * activity is alive, then clears mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.LimitSubmitBean;
import net.galtenex.gongwucang.presenter.contract.ILimitSubmitPresenter;
import net.galtenex.gongwucang.presenter.view.ILimitSubmitView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LimitSubmitPresenter implements ILimitSubmitPresenter {

    private final Activity activity;
    private final ILimitSubmitView view;
    /**
     * Built once in the constructor and reused for every submit, where createDialog and
     * stopProgressDialog bracket each request.
     */
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the request in flight: it is set when a submit starts and cleared in either callback.
     */
    private Call<LimitSubmitBean> mCall = null;

    public LimitSubmitPresenter(Activity activity, ILimitSubmitView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void limitSubmitAsyncTask(String invoice_order, String invoice_price, String invoice_name, String invoice_content, String consignee, String tel, String area, String address, String email, String pay_type) {
        // The values stored under uid and token are read at call time rather than cached, so the
        // newest stored credentials are always sent.
        mCall = ApiClient.service.invoicemakeout(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), invoice_order, invoice_price, invoice_name, invoice_content, consignee, tel, area, address, email, pay_type);
                progressDialog.createDialog(activity);
                mCall.enqueue(new Callback<LimitSubmitBean>() {

                    @Override
                    public void onResponse(Call<LimitSubmitBean> call, Response<LimitSubmitBean> response) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            // Retrofit gives a null body for a non-2xx response, so the view can
                            // receive null here and must check for it.
                            view.onYanZhengStart(response.body());
                        }
                        // Cleared outside the alive check so it resets even after the activity is
                        // gone.
                        mCall = null;
                    }

                    @Override
                    public void onFailure(Call<LimitSubmitBean> call, Throwable t) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            view.onAccessTokenError(t);
                        }
                        mCall = null;
                    }
                });
    }

}
