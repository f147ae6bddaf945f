/*
 * Calls the service's invoice method for the signed-in user and hands the LimitBean result to an
 * ILimitView through LimitCallback. It fills the ISignoutPresenter contract, so the request starts
 * from signoutAsyncTask, which takes no arguments.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.ILimitView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class LimitPresenter implements ISignoutPresenter {
    /**
     * Package-private so that LimitCallback can read these fields and reset mCall.
     */
    final Activity activity;
    final ILimitView view;
    CustomProgressDialog progressDialog = null;
    Call<LimitBean> mCall = null;

    public LimitPresenter(Activity activity, ILimitView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void signoutAsyncTask() {
        // Only the uid and token stored in preferences are sent.
        mCall = ApiClient.service.invoice(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity));
        progressDialog.createDialog(activity);
        mCall.enqueue(new LimitCallback(this));
    }
}
