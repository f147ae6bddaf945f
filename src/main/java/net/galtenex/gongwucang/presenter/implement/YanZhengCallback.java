/*
 * Receives the outcome of YanZhengPresenter's request. If ActivityUtils.isAlive reports the
 * activity alive, it stops the progress dialog and hands the response body or the Throwable to the
 * presenter's IYanZhengView.
 */
package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class YanZhengCallback implements Callback<RegisterBean> {
    final YanZhengPresenter presenter;

    // the packer's registration; nothing is left to bind
    static {
        fixHelper.fixfunc(new int[]{4292, 4293});
    }

    YanZhengCallback(YanZhengPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
        if (ActivityUtils.isAlive(presenter.activity)) {
            presenter.progressDialog.stopProgressDialog();
            presenter.yanZhengView.onYanZhengStart(response.body());
        }
        // Runs whether or not the activity is alive, so mCall is null once the request ends.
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
