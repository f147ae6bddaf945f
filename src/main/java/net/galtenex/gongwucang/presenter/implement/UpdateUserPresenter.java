/*
 * Updates the stored user's nickname, sex and age through updateuser, with uid and token read from
 * preferences. A progress dialog is shown before the call is queued. UpdateUserPresenter$1 closes
 * it and reports the reply to the ILoginView.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.IUpdateUserPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Profile-update presenter. mCall is declared after the method; fields are package-private because
 * UpdateUserPresenter$1 reads them.
 */
public class UpdateUserPresenter implements IUpdateUserPresenter  {
    final Activity activity;
    final ILoginView loginView;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{502, 1});
    }

    public UpdateUserPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        // The dialog is built once here and reused by every update.
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * Sends the new nickname, sex and age of the signed-in user.
     */
    @Override
    public void updateUserAsyncTask(String nickname, int sex, String age) {
        // sex is sent as an int and age as a string, both passed through without checks.
        mCall = ApiClient.service.updateuser(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), nickname, sex, age);
        // The dialog opens before the call is queued, so it is in place before any callback can
        // stop it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new UpdateUserPresenter$1(this));
    }
    /**
     * Fields are set up when the object is built, not in text order, so this field is null before
     * the first request.
     */
    Call<UsersBean> mCall = null;
}
