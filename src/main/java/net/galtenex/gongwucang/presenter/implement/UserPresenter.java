/*
 * Fetches the stored user's data through user, using uid and token from preferences, and reports
 * the UsersBean reply or the error through UserPresenter$1. It shows no progress dialog. It keeps
 * the Activity so the callback can skip the view once that activity is no longer alive.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;

public class UserPresenter implements ISignoutPresenter {
    /**
     * This field is package-private because UserPresenter$1 checks it with ActivityUtils.isAlive.
     */
    final Activity activity;
    final ILoginView loginView;

    static {
        fixHelper.fixfunc(new int[]{2773, 1});
    }

    public UserPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    /**
     * Fetches the signed-in user (User/get), without a progress dialog.
     */
    @Override
    public void signoutAsyncTask() {
        // A fresh Call is built on each invocation, because a Retrofit Call cannot be queued
        // twice.
        mCall = ApiClient.service.user(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity));
        mCall.enqueue(new UserPresenter$1(this));
    }

    Call<UsersBean> mCall = null;
}
