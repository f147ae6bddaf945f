/*
 * Fetches the signed-in user's routes for an order_type and page_num and reports the RouteBean to
 * an IMyRouteView. The uid and token are read from PreferenceUtil on each call, and a progress
 * dialog is shown while the request runs. Both callbacks stop the dialog and notify the view only
 * while the activity is alive, then clear mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RouteBean;
import net.galtenex.gongwucang.presenter.contract.IMyRoutePresenter;
import net.galtenex.gongwucang.presenter.view.IMyRouteView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRoutePresenter implements IMyRoutePresenter {

    private final Activity activity;
    private final IMyRouteView myRouteView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Assigned on every myrouteAsyncTask call without a check for a pending request, and set back
     * to null by either callback.
     */
    private Call<RouteBean> mCall = null;

    public MyRoutePresenter(Activity activity, IMyRouteView myRouteView) {
        this.activity = activity;
        this.myRouteView = myRouteView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void myrouteAsyncTask(int order_type, int page_num) {
        mCall = ApiClient.service.myroute(PreferenceUtil.getValue("uid", activity),
                PreferenceUtil.getValue("token", activity), order_type, page_num);
                // createDialog is called once per request, and stopProgressDialog in the callbacks
                // closes it.
                progressDialog.createDialog(activity);
                mCall.enqueue(new Callback<RouteBean>() {

                    @Override
                    public void onResponse(Call<RouteBean> call, Response<RouteBean> response) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            // A non-2xx response gives a null body here.
                            myRouteView.onMyRouteStart(response.body());
                        }
                        mCall = null;
                    }

                    @Override
                    public void onFailure(Call<RouteBean> call, Throwable t) {
                        if (ActivityUtils.isAlive(activity)) {
                            progressDialog.stopProgressDialog();
                            myRouteView.onAccessTokenError(t);
                        }
                        mCall = null;
                    }
                });

    }

}
