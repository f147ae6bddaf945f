/*
 * Submits the sixteen order fields to ApiClient.service.confirm after the stored uid and token,
 * and shows CustomProgressDialog until the anonymous callback runs. The ConfirmBean reply goes to
 * IConFirmView.onConFirmStart and a failure to onAccessTokenError, each only while the activity is
 * alive; mCall is cleared in both callbacks either way.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.ConfirmBean;
import net.galtenex.gongwucang.presenter.contract.IConFirmPresenter;
import net.galtenex.gongwucang.presenter.view.IConFirmView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConFirmPresenter implements IConFirmPresenter {
    private final Activity activity;
    private final IConFirmView view;
    private Call<ConfirmBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public ConFirmPresenter(Activity activity, IConFirmView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void confirmAsyncTask(int order_class, String contact_name, String contact_mobile, long start_time, long end_time, String hours, String remarks, String location, double longitude, double latitude, String class_str, String price_total, String coupon_id, int is_out, int is_back, String coupon_price) {
        // The arguments are positional, so their order here must match both IConFirmPresenter and
        // the confirm declaration; hours, price_total and coupon_price travel as Strings, the
        // times as longs and the coordinates as doubles.
        mCall = ApiClient.service.confirm(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), order_class, contact_name, contact_mobile, start_time, end_time, hours, remarks, location, longitude, latitude, class_str, price_total, coupon_id, is_out, is_back, coupon_price);
        progressDialog.createDialog(activity);
        // Logs under the tag CarsTypePresenter, the same tag the car-type callbacks use, so
        // filtering logcat by that tag shows both.
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<ConfirmBean>() {
            @Override
            public void onResponse(Call<ConfirmBean> call, Response<ConfirmBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onConFirmStart(response.body());

                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<ConfirmBean> call, Throwable t) {
                // The trace is printed before the alive check, so failures are logged even after
                // the activity is gone.
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);

                }
                mCall = null;
            }
        });
    }
}
