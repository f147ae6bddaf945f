/*
 * Completes CarsXuZuPresenter's renewal request. While the activity is alive it passes the
 * XuZuBean body or the Throwable to ICarsXuZuView and then closes the dialog; in every case it
 * clears mCall and isLoading.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.util.Log;

import net.galtenex.gongwucang.model.entity.XuZuBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CarsXuZuPresenter$1 implements Callback<XuZuBean> {
    final CarsXuZuPresenter this$0;

    CarsXuZuPresenter$1(CarsXuZuPresenter this$0) {
	this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<XuZuBean> call, Response<XuZuBean> response) {
	Log.i("CarsTypePresenter", "========onResponse: response=" + response);
	if (ActivityUtils.isAlive(this$0.activity)) {
	    // Here the view is told before the dialog closes, the reverse of the order ActionPresenter
	    // uses.
	    this$0.view.onCarsxuzuStart(response.body());
	    this$0.progressDialog.stopProgressDialog();

	}
	this$0.mCall = null;
	this$0.isLoading = false;
    }

    @Override
    public void onFailure(Call<XuZuBean> call, Throwable t) {
	t.printStackTrace();
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.view.onAccessTokenError(t);
	    this$0.progressDialog.stopProgressDialog();

	}
	this$0.mCall = null;
	this$0.isLoading = false;
    }
}
