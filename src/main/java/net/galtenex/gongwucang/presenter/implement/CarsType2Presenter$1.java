/*
 * Retrofit callback for CarsType2Presenter: it logs the response, passes the Pickers2 body (null
 * on a non-2xx status) or the failure to ICarsType2View while the activity is alive, and clears
 * mCall in both cases.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.util.Log;

import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CarsType2Presenter$1 implements Callback<Pickers2> {
    final CarsType2Presenter this$0;

    CarsType2Presenter$1(CarsType2Presenter this$0) {
	this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<Pickers2> call,
			   Response<Pickers2> response) {
	Log.i("CarsTypePresenter", "========onResponse: response=" + response);
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.carsTypeView.onCarsTypeStart(response.body());
	}
	this$0.mCall = null;
    }

    @Override
    public void onFailure(Call<Pickers2> call, Throwable t) {
	// The stack trace is printed even when the activity is gone and the view is skipped.
	t.printStackTrace();
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.carsTypeView.onAccessTokenError(t);
	}
	this$0.mCall = null;
    }
}
