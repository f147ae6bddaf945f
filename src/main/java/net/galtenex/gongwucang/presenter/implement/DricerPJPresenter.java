package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IDriverPJPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls driverpj with the receiver name, ID number, paging values and s. It reports the
 * RegisterBean reply through the shared verification view.
 */
public class DricerPJPresenter implements IDriverPJPresenter {
    private final IYanZhengView carsTypeView;
    private final Activity activity;
    private Call<RegisterBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public DricerPJPresenter(Activity activity, IYanZhengView carsTypeView) {
        this.activity = activity;
        this.carsTypeView = carsTypeView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carstypeAsyncTask(String receiver_name, String receiver_id_number, int page_num,int page_size,String s) {
        // Arguments are passed by position: uid, token, name, ID number, page_num, page_size, s.
        mCall = ApiClient.service.driverpj(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),receiver_name,receiver_id_number,page_num,page_size,s);
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                // Nothing reaches the view or dialog once the activity is gone.
                if (ActivityUtils.isAlive(activity)) {
                    // The body is null on a non-2xx reply.
                    carsTypeView.onYanZhengStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    carsTypeView.onAccessTokenError(t);
                    progressDialog.stopProgressDialog();
                }
                // Cleared on both paths.
                mCall = null;
            }
        });
    }
}
