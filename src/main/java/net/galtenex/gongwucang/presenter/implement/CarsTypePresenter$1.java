/*
 * Delivers the result of CarsTypePresenter's request: each response is logged, and the Pickers
 * body, which Retrofit leaves null on a non-2xx status, or the failure Throwable goes to
 * ICarsTypeView only while the activity is alive.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.util.Log;

import net.galtenex.gongwucang.model.entity.Pickers;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CarsTypePresenter$1 implements Callback<Pickers> {
    final CarsTypePresenter this$0;

    CarsTypePresenter$1(CarsTypePresenter this$0) {
	this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<Pickers> call, Response<Pickers> response) {
	Log.i("CarsTypePresenter", "========onResponse: response=" + response);
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.carsTypeView.onCarsTypeStart(response.body());
	}
	// Cleared outside the alive check, so a finished call is released either way.
	this$0.mCall = null;
    }

    @Override
    public void onFailure(Call<Pickers> call, Throwable t) {
	t.printStackTrace();
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.carsTypeView.onAccessTokenError(t);
	}
	this$0.mCall = null;
    }
}
