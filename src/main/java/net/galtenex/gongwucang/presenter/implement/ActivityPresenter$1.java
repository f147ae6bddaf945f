/*
 * Retrofit callback for ActivityPresenter's list request. It reaches the presenter's
 * package-private fields through this$0, closing the dialog and forwarding the ActivityBean, or
 * the Throwable, to IActivityView only while the activity is alive.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.ActivityBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivityPresenter$1 implements Callback<ActivityBean> {
    final ActivityPresenter this$0;

    ActivityPresenter$1(ActivityPresenter this$0) {
	this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<ActivityBean> call,
			   Response<ActivityBean> response) {
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.progressDialog.stopProgressDialog();
	    this$0.view.onCarsTypeStart(response.body());
	}
	// Runs even for a dead activity, so the presenter drops the finished call either way.
	this$0.mCall = null;
    }

    @Override
    public void onFailure(Call<ActivityBean> call, Throwable t) {
	if (ActivityUtils.isAlive(this$0.activity)) {
	    this$0.progressDialog.stopProgressDialog();
	    this$0.view.onAccessTokenError(t);
	}
	this$0.mCall = null;
    }
}
