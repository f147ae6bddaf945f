/*
 * Sends one readmessage request for a message id, with the stored uid and token, and shows a
 * progress dialog while it runs. The reply body or the failure goes to the view only while the
 * activity is still alive. mCall holds the request only while it is in flight and is cleared on
 * either outcome.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.SysMessDetBean;
import net.galtenex.gongwucang.presenter.contract.IFeedbackPresenter;
import net.galtenex.gongwucang.presenter.view.ISysMessDelView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads one system message by id (the server marks it read) and passes the reply to the view.
 */
public class ReadMessagePresenter implements IFeedbackPresenter {
    private final ISysMessDelView view;
    private final Activity activity;
    /**
     * The request in flight; null before the first call and again after each reply or failure.
     */
    private Call<SysMessDetBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public ReadMessagePresenter(Activity activity, ISysMessDelView view) {
        this.activity = activity;
        this.view = view;
        // Created once per presenter and reused by every call of feedbackAsyncTask.
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void feedbackAsyncTask(String id) {
        // PreferenceUtil returns null for a key never written, and uid and token are passed on as
        // they are.
        mCall = ApiClient.service.readmessage(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<SysMessDetBean>() {
            @Override
            public void onResponse(Call<SysMessDetBean> call, Response<SysMessDetBean> response) {
                // A finishing or destroyed activity gets neither the dialog stop nor the view
                // call. Retrofit's body() is null for an unsuccessful reply, and that null reaches
                // the view unchanged.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onCarsTypeStart(response.body());
                }
                // Reset outside the alive check, so it is cleared even after the screen is gone.
                mCall = null;
            }

            @Override
            public void onFailure(Call<SysMessDetBean> call, Throwable t) {
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                // Same reset as on success, whatever the activity's state.
                mCall = null;
            }
        });
    }
}
