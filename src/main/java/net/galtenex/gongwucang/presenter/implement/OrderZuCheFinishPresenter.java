/*
 * Asks the server to end a running order for the passenger, sending the uid and token kept in
 * preferences with the order id, and gives the RegisterBean reply or the failure to an
 * IYanZhengView. A progress dialog built in the constructor is shown for the request and stopped
 * in the callback.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The passenger ends a running order (Order/orderFinish); the second argument is unused.
 */
public class OrderZuCheFinishPresenter implements IYanZhengPresenter {

    private final Activity activity;
    private final IYanZhengView view;
    private CustomProgressDialog progressDialog = null;
    private Call<RegisterBean> mCall = null;

    public OrderZuCheFinishPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void YanZhengAsyncTask(String order_id, int type) {
        // The uid and token are read fresh from preferences on each call instead of being held in
        // fields.
        mCall = ApiClient.service.orderfinish(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<RegisterBean>() {

            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                // Runs on the main thread; when the activity is no longer alive, the reply is
                // dropped and the dialog is left alone. A non-2xx reply arrives here with a null
                // body.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onYanZhengStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                // A request that never got a readable reply ends here; mCall is cleared whether or
                // not the view was told.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
