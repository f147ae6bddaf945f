package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;

import retrofit2.Call;

/**
 * Presenter without a progress dialog. UserPresenter$1 needs activity, loginView and mCall, so
 * they stay package-private.
 */
public class UserPresenter implements ISignoutPresenter {
    final Activity activity;
    final ILoginView loginView;

    static {
        // Runs once when the class is initialized.
        fixHelper.fixfunc(new int[]{2773, 1});
    }

    public UserPresenter(Activity activity, ILoginView myRouteView) {
        this.activity = activity;
        loginView = myRouteView;
    }

    @Override
    public native void signoutAsyncTask();

    Call<UsersBean> mCall = null;
}
