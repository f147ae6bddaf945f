/*
 * Sends a password change through ApiClient.service.changepwd with the uid and token stored in
 * PreferenceUtil, under CustomProgressDialog, and reports through ILoginView. The UsersBean reply
 * goes to onLoginStart and a failure to onAccessTokenError, each only while the activity is alive.
 * Because it reuses ILoginPresenter, the login method name carries this request.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ILoginPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePswPresenter implements ILoginPresenter {
    private final Activity activity;
    private final ILoginView loginView;
    private CustomProgressDialog progressDialog = null;
    private Call<UsersBean> mCall = null;

    public ChangePswPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        progressDialog = new CustomProgressDialog(activity);
    }
    
    /**
     * Only the first String is sent, as the new password; the second is ignored.
     */
    @Override
    public void loginAsyncTask(String password, String unused) {
        mCall = ApiClient.service.changepwd(PreferenceUtil.getValue("uid",activity),PreferenceUtil.getValue("token",activity),password);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<UsersBean>() {
            @Override
            public void onResponse(Call<UsersBean> call, Response<UsersBean> response) {
                // The dialog closes before the view is called; body() is null on a non-2xx status.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    loginView.onLoginStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<UsersBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    loginView.onAccessTokenError(t);
                }
                // Cleared in both callbacks, whether the activity is alive or not.
                mCall = null;
            }
        });
    }
}
