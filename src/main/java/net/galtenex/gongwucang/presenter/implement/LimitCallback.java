/*
 * Handles the reply to LimitPresenter's request through that presenter's package-private fields.
 * It stops the dialog first and then passes the body or the Throwable to the view, but only while
 * the activity is alive. It clears mCall in both cases.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LimitCallback implements Callback<LimitBean>{

    final LimitPresenter presenter;

    LimitCallback(LimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LimitBean> call, Response<LimitBean> response) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            // body() is null for a non-2xx reply, and onCarsTypeStart is called with that value
            // anyway.
            presenter.view.onCarsTypeStart(response.body());
        }
        presenter.mCall = null;
    }

    @Override
    public void onFailure(Call<LimitBean> call, Throwable t) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            presenter.view.onAccessTokenError(t);
        }
        presenter.mCall = null;
    }
}
