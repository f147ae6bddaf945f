/*
 * Registers an account and shows a progress dialog until RegisterPresenter$1 reports the result.
 * The request is built and stored in mCall, then the dialog is shown, and only then is the call
 * queued. The callback closes the dialog, tells the view and resets mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.IRegisterPresenter;
import net.galtenex.gongwucang.presenter.view.IRegisterView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Registration presenter. Its fields stay package-private because RegisterPresenter$1 reads
 * activity, progressDialog and view and resets mCall.
 */
public class RegisterPresenter implements IRegisterPresenter {
    final Activity activity;
    final IRegisterView view;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{1496, 1});
    }

    public RegisterPresenter(Activity activity, IRegisterView view) {
        this.activity = activity;
        this.view = view;
        // The dialog is built once per presenter and reused by every request it sends.
        progressDialog = new CustomProgressDialog(activity);

    }
    /**
     * This holds the request in flight and goes back to null when its callback finishes.
     */
    Call<UsersBean> mCall = null;
    /**
     * driver 0: the account is a passenger's.
     */
    @Override
    public void registerAsyncTask(String regPhone, String regPass,String regCode) {
        // The literal 0 goes in the third argument, between the password and the code.
        mCall = ApiClient.service.zhuce(regPhone, regPass, 0, regCode);
        progressDialog.createDialog(activity);
        // A Retrofit Call runs only once, so each registration builds a fresh call above before it
        // is queued here.
        mCall.enqueue(new RegisterPresenter$1(this));
    }
}
