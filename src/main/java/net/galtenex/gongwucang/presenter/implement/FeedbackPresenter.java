/*
 * Sends free-text feedback for the signed-in user and reports the RegisterBean reply to an
 * IYanZhengView. feedbackAsyncTask builds the call from the stored uid and token plus the text,
 * shows the progress dialog and enqueues the call. The callbacks update the view and close the
 * dialog only while the activity is alive, and they always clear mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IFeedbackPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPresenter implements IFeedbackPresenter {
    private final IYanZhengView view;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<RegisterBean> mCall = null;

    public FeedbackPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void feedbackAsyncTask(String content) {
        // content is passed as it is; empty text is not checked here.
        mCall = ApiClient.service.feedback(PreferenceUtil
                .getValue("uid", activity), PreferenceUtil
                .getValue("token", activity), content);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {  //接口成功请求回执
                // A reply that arrives after the screen has closed is dropped, except that mCall
                // is still cleared.
                if (ActivityUtils.isAlive(activity)) {
                    view.onYanZhengStart(response.body());
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                // Retrofit sends network and response-conversion failures here, so
                // onAccessTokenError receives every kind of failure, not only token errors.
                if (ActivityUtils.isAlive(activity)) {
                    view.onAccessTokenError(t);
                    progressDialog.stopProgressDialog();
                }
                mCall = null;
            }
        });
    }
}
