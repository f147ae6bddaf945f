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
 * 功能:登录
 * Checks the signed-in user's password. Fields are package-private because VerifyPswCallback
 * reads activity, progressDialog and loginView and resets mCall.
 */
public class VerifyPswPresenter implements ILoginPresenter {
    final Activity activity;
    final ILoginView loginView;
    CustomProgressDialog progressDialog = null;
    Call<UsersBean> mCall = null;

    // the packer's registration; nothing is left to bind
    static {
        fixHelper.fixfunc(new int[]{53, 1});
    }

    /**
     * Creates one dialog per presenter, bound to this activity and reused for every request.
     */
    public VerifyPswPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * password is the one to check (ChangePasswordAty passes the old password first); the second
     * argument is unused.
     */
    @Override
    public void loginAsyncTask(String password, String unused) {
        mCall = ApiClient.service.verifypsw(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), password);
        progressDialog.createDialog(activity);
        mCall.enqueue(new VerifyPswCallback(this));
    }
}
