/*
 * Loads one page of system messages for the signed-in user and passes the SystemMessageBean to an
 * IMessageListView, although its entry point is ICarsTypePresenter's carstypeAsyncTask. A progress
 * dialog covers the request. Each callback stops the dialog and informs the view only while the
 * activity is alive. Each callback then clears mCall so the next page can load.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.SystemMessageBean;
import net.galtenex.gongwucang.presenter.contract.ICarsTypePresenter;
import net.galtenex.gongwucang.presenter.view.IMessageListView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListPresenter implements ICarsTypePresenter {

    private final Activity activity;
    private final IMessageListView view;
    private CustomProgressDialog progressDialog = null;
    /**
     * Non-null exactly while a page request is pending.
     */
    private Call<SystemMessageBean> mCall = null;

    public MessageListPresenter(Activity activity, IMessageListView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carstypeAsyncTask(int page) {

        // Calls made while a request is pending are ignored. For example, asking for page 2 before
        // page 1 has returned drops the page 2 request rather than queuing it.
        if (mCall == null) {
            mCall = ApiClient.service.messagelist(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), page);
            progressDialog.createDialog(activity);
            mCall.enqueue(new Callback<SystemMessageBean>() {

                @Override
                public void onResponse(Call<SystemMessageBean> call, Response<SystemMessageBean> response) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        // The body is null on a non-2xx response.
                        view.onCarsTypeStart(response.body());
                    }
                    mCall = null;
                }


                @Override
                public void onFailure(Call<SystemMessageBean> call, Throwable t) {
                    if (ActivityUtils.isAlive(activity)) {
                        progressDialog.stopProgressDialog();
                        view.onAccessTokenError(t);
                    }
                    // Reset even when the activity is gone, so the guard does not block later
                    // requests.
                    mCall = null;
                }
            });
        }
    }
}
