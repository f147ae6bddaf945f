/*
 * Changes the stored user's phone number. It sends uid and token from preferences together with
 * the new phone and its code to updatempbile, and shows a progress dialog. UpdatePhonePresenter$1
 * closes the dialog and reports the reply to the ILoginView.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ILoginPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * The class implements ILoginPresenter, so the phone change is started through loginAsyncTask.
 */
public class UpdatePhonePresenter implements ILoginPresenter {
    final Activity activity;
    final ILoginView loginView;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{2538, 1});
    }

    public UpdatePhonePresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<UsersBean> mCall = null;
    @Override
    public void loginAsyncTask(String phone, String code) {
        // The fresh call is stored in mCall before the dialog and queuing, so the callback can
        // clear it when the request finishes.
        mCall = ApiClient.service.updatempbile(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), phone, code);
        progressDialog.createDialog(activity);
        mCall.enqueue(new UpdatePhonePresenter$1(this));
    }
}
