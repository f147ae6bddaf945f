/*
 * Receives the outcome of the password-check request that VerifyPswPresenter enqueues. While
 * ActivityUtils.isAlive reports the presenter's activity alive, it closes the progress dialog and
 * passes the Retrofit body or the failure to the login view.
 */
package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyPswCallback implements Callback<UsersBean> {
    final VerifyPswPresenter presenter;

    // the packer's registration; nothing is left to bind
    static {
        fixHelper.fixfunc(new int[]{2194, 2195});
    }

    VerifyPswCallback(VerifyPswPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Call<UsersBean> call, Response<UsersBean> response) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            presenter.loginView.onLoginStart(response.body());
        }
        // Cleared even when the activity is gone, so the presenter never keeps a finished call.
        presenter.mCall = null;
    }

    @Override
    public void onFailure(Call<UsersBean> call, Throwable t) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            presenter.loginView.onAccessTokenError(t);
        }
        presenter.mCall = null;
    }
}
