/*
 * Posts a comment on an order, made of its id, text and star count, for the signed-in user and
 * reports the RegisterBean to an IYanZhengView. A guard on mCall allows one submission at a time.
 * The progress dialog opens when the request starts and closes in either callback while the
 * activity is alive. mCall is cleared afterwards so another comment can be sent.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IEvaluatePresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCommentPresenter implements IEvaluatePresenter {

    private final Activity activity;
    private final IYanZhengView carOrderView;
    private Call<RegisterBean> mCall = null;
    private CustomProgressDialog progressDialog = null;

    public OrderCommentPresenter(Activity activity, IYanZhengView carOrderView) {
        this.activity = activity;
        this.carOrderView = carOrderView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void evaluateAsyncTask(String order_id, String order_desc, int order_stars) {
        // Repeated taps while a comment is in flight are ignored instead of sending duplicate
        // requests.
        if (mCall == null) {
            mCall = ApiClient.service.orderComment(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                    order_id, order_desc, order_stars);
            progressDialog.createDialog(activity);
            mCall.enqueue(new Callback<RegisterBean>() {

                @Override
                public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                    if (ActivityUtils.isAlive(activity)) {
                        // Here the view is notified before the dialog is stopped, the reverse of
                        // the order in the failure path.
                        carOrderView.onYanZhengStart(response.body());
                        progressDialog.stopProgressDialog();
                    }
                    // Cleared regardless of the activity's state so the guard reopens.
                    mCall = null;
                }

                @Override
                public void onFailure(Call<RegisterBean> call, Throwable t) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        carOrderView.onAccessTokenError(t);
                    }
                    mCall = null;
                }
            });
        }
    }

}
