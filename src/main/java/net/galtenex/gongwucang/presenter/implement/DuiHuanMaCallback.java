/*
 * Handles the reply to DuiHuanMaPresenter's redeem-code request by reading the presenter's
 * package-private view, activity, dialog and call fields directly. On success it hands the body to
 * a live view, and on failure it hands over the Throwable. In both cases it clears the presenter's
 * mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.util.Log;

import net.galtenex.gongwucang.model.entity.DuiHuanMaBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DuiHuanMaCallback implements Callback<DuiHuanMaBean> {

    /**
     * Held for the callback's lifetime, so the presenter and its activity stay reachable while the
     * request is pending.
     */
    final DuiHuanMaPresenter presenter;

    DuiHuanMaCallback(DuiHuanMaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DuiHuanMaBean> call, Response<DuiHuanMaBean> response) {
        Log.i("CarsTypePresenter", "========onResponse: response=" + response);
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.view.onCarsTypeStart(response.body());
            presenter.progressDialog.stopProgressDialog();
        }
        // Cleared even when the activity is gone, which marks that no request is pending.
        presenter.mCall = null;
    }

    @Override
    public void onFailure(Call<DuiHuanMaBean> call, Throwable t) {
        t.printStackTrace();
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.view.onAccessTokenError(t);
            presenter.progressDialog.stopProgressDialog();
        }
        presenter.mCall = null;
    }
}
