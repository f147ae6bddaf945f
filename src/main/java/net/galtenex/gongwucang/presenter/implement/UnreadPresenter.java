/*
 * Fetches the unread count for the stored uid and token, showing a progress dialog during the
 * request. Unlike the sibling presenters, it handles the reply in an anonymous callback that reads
 * this presenter's private fields directly. The reply reaches the view through onCarsTypeStart and
 * errors through onAccessTokenError.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UnreadNumBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.IUnreadNumView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class implements ISignoutPresenter, so the request method keeps the name signoutAsyncTask
 * even though it calls unreadnum.
 */
public class UnreadPresenter implements ISignoutPresenter {
    private final Activity activity;
    private final IUnreadNumView view;
    private CustomProgressDialog progressDialog = null;


    public UnreadPresenter(Activity activity, IUnreadNumView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);

    }
    /**
     * Only the inner callback resets this field; nothing outside this class sees it.
     */
    private Call<UnreadNumBean> mCall = null;
    @Override
    public void signoutAsyncTask() {

        // uid and token come from preferences when the method is called, so a stale or missing
        // value goes to the server as it is.
        mCall = ApiClient.service.unreadnum(PreferenceUtil.getValue("uid",activity),PreferenceUtil.getValue("token",activity));
        // The dialog is shown before queuing the request; the callbacks below close it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<UnreadNumBean>() {
            static {
                fixHelper.fixfunc(new int[]{5741, 5742});
            }

            @Override
            public void onResponse(Call<UnreadNumBean> call, final Response<UnreadNumBean> response) {
                // The view and dialog are touched only while ActivityUtils.isAlive accepts the
                // activity.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // body() is null for HTTP error replies, and the view receives that null.
                    view.onCarsTypeStart(response.body());
                }
                // The call reference is cleared even when the activity is gone, so the finished
                // request is not kept.
                mCall = null;
            }

            @Override
            public void onFailure(Call<UnreadNumBean> call, Throwable t) {
                // This branch is for failures with no HTTP reply, such as network or parsing
                // errors.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    view.onAccessTokenError(t);
                }
                mCall = null;
            }
        });

    }
}
