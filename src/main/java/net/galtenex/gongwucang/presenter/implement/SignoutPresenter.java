/*
 * Signs the stored user out. It reads uid and token through PreferenceUtil, sends them to the
 * signout endpoint and shows a progress dialog. SignoutPresenter$1 closes the dialog and reports
 * the reply to the view.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class SignoutPresenter implements ISignoutPresenter {
    /**
     * These fields are package-private because SignoutPresenter$1 reads them and resets mCall.
     */
    final Activity activity;
    final IYanZhengView yanZhengView;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{2476, 1});
    }

    public SignoutPresenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<RegisterBean> mCall = null;
    @Override
    public void signoutAsyncTask() {
        // uid and token are read fresh on each call, so a later sign-in is picked up without
        // rebuilding the presenter.
        mCall = ApiClient.service.signout(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity));
        // The dialog is created before the call is queued, so it is in place before either
        // callback can stop it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new SignoutPresenter$1(this));
    }
}
