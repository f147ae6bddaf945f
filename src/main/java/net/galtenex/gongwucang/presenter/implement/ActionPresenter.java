/*
 * Fetches one ActionBean by id through ApiClient.service.activitygetinfo, sending the uid and
 * token stored in PreferenceUtil, and shows CustomProgressDialog while the request runs. The
 * answer goes to IActivityDetailedView.onCarsTypeStart and a failure to onAccessTokenError, each
 * only while ActivityUtils.isAlive holds for the activity.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.ActionBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IActivityDetailedView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionPresenter implements IYanZhengPresenter {
    private final Activity activity;
    private final IActivityDetailedView view;
    private CustomProgressDialog progressDialog = null;
    private Call<ActionBean> mCall = null;

    public ActionPresenter(Activity activity, IActivityDetailedView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }
    
    /**
     * The String arrives as id and goes to the request; type is never read.
     */
    @Override
    public void YanZhengAsyncTask(String id, int type) {
        mCall = ApiClient.service.activitygetinfo(PreferenceUtil.getValue("uid",activity),PreferenceUtil.getValue("token",activity),id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<ActionBean>() {
            @Override
            public void onResponse(Call<ActionBean> call, Response<ActionBean> response) {
                // The dialog is closed before the view runs; Retrofit gives a null body on a
                // non-2xx status, so the view must accept null.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onCarsTypeStart(response.body());
                }
                // Cleared in both callbacks whether or not the activity is alive.
                mCall = null;
            }

            @Override
            public void onFailure(Call<ActionBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
