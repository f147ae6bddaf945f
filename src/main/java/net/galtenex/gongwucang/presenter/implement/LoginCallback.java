/*
 * Receives the login result for a LoginPresenter and works directly on its package-private
 * activity, progressDialog, loginView and mCall fields. Clearing presenter.mCall in both paths is
 * what lets LoginPresenter start another login.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<UsersBean> {

    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UsersBean> call, Response<UsersBean> response) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            // body() is null for an unsuccessful HTTP status, and onLoginStart then receives null.
            presenter.loginView.onLoginStart(response.body());
        }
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
