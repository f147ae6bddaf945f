/*
 * Starts a login request with the given username and password and hands its result to
 * LoginCallback, which updates this presenter's dialog and view.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ILoginPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class LoginPresenter implements ILoginPresenter {

    /**
     * These fields are package-private so that LoginCallback can read them and reset mCall.
     */
    final Activity activity;
    final ILoginView loginView;
    CustomProgressDialog progressDialog = null;
    Call<UsersBean> mCall = null;

    public LoginPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public  void loginAsyncTask(String username, String passwords) {
        // A non-null mCall means a login is still pending, so a second tap does nothing until the
        // callback clears it.
        if (mCall == null) {
            mCall = ApiClient.service.login(username, passwords);
            progressDialog.createDialog(activity);
            mCall.enqueue(new LoginCallback(this));
        }
    }
}
