/*
 * Handles the orderpay2 result for an OrderPay2Presenter using its package-private fields. On
 * success it passes the body to the view and then stops the dialog; on failure it stops the dialog
 * and then reports the error. Both paths clear presenter.mCall, which reopens the presenter's
 * one-request guard.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderPay2Callback implements Callback<RegisterBean> {

    final OrderPay2Presenter presenter;

    OrderPay2Callback(OrderPay2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.yanZhengView.onYanZhengStart(response.body());
            presenter.progressDialog.stopProgressDialog();
        }
        presenter.mCall = null;
    }


    @Override
    public void onFailure(Call<RegisterBean> call, Throwable t) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            presenter.yanZhengView.onAccessTokenError(t);
        }
        presenter.mCall = null;
    }
}
