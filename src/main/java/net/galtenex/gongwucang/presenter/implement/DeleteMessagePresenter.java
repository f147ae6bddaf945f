/*
 * Deletes one system message by id for the signed-in user and reports the SysMessDeleteBean reply
 * to an ISysMessDeleteView. It fills the IFeedbackPresenter contract, and its feedbackAsyncTask
 * entry point takes the message id. The call is built with uid and token from preferences, the
 * progress dialog is shown and the request is enqueued. The success or failure callback then
 * updates a live view, hides the dialog and clears mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;
import android.util.Log;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.SysMessDeleteBean;
import net.galtenex.gongwucang.presenter.contract.IFeedbackPresenter;
import net.galtenex.gongwucang.presenter.view.ISysMessDeleteView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMessagePresenter implements IFeedbackPresenter {
    private final ISysMessDeleteView view;
    private final Activity activity;
    private Call<SysMessDeleteBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public DeleteMessagePresenter(Activity activity, ISysMessDeleteView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void feedbackAsyncTask(String _id) {
        // _id is forwarded unchanged; an empty or unknown id is left for the server to reject.
        mCall = ApiClient.service.deletemessage(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),_id);
        progressDialog.createDialog(activity);
        Log.i("CarsTypePresenter", "========onResponse: mCall=" + mCall);
        mCall.enqueue(new Callback<SysMessDeleteBean>() {
            @Override
            public void onResponse(Call<SysMessDeleteBean> call, Response<SysMessDeleteBean> response) {
                Log.i("CarsTypePresenter", "========onResponse: response=" + response);
                // Dismissing the dialog sits inside the liveness check, so a finished activity's
                // dialog is never touched.
                if (ActivityUtils.isAlive(activity)) {
                    view.onCarsTypeStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<SysMessDeleteBean> call, Throwable t) {
                t.printStackTrace();
                if (ActivityUtils.isAlive(activity)) {
                    view.onAccessTokenError(t);
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }
        });
    }
}
