/*
 * Resets a password from a phone number, a verification code and a new password, and reports the
 * RegisterBean reply to an IYanZhengView. It is the only presenter here that sends no stored uid
 * or token, so it never reads preferences. Its callbacks close the dialog before they notify the
 * view, then clear mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IForgetPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPresenter implements IForgetPresenter {
    private final Activity activity;
    private final IYanZhengView yanZhengView;
    private CustomProgressDialog progressDialog = null;

    public ForgetPresenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * Declared after the constructor, yet it is still null at construction and before any request
     * is made.
     */
    private Call<RegisterBean> mCall = null;

    @Override
    public void forgetAsyncTask(String mobile_phone, String verify_code, String password) {
        // All three strings are forwarded unchanged; checking the code against the phone number is
        // left to the server.
        mCall = ApiClient.service.resetpassword(mobile_phone, verify_code, password);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    // The dialog is stopped before the view runs, so it is already gone when the
                    // view handles the reply.
                    progressDialog.stopProgressDialog();
                    yanZhengView.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    yanZhengView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });

    }
}
