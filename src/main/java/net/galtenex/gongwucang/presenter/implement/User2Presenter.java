/*
 * Fetches the stored user's data through user, using uid and token from preferences, and reports
 * the UsersBean reply or the error through User2Presenter$1. It works from a plain Context and
 * shows no dialog, so no screen needs to be on display.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.content.Context;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;

public class User2Presenter implements ISignoutPresenter {
    /**
     * The Context is private because the callback never reads it; it is used only to read
     * preferences.
     */
    private final Context context;
    final ILoginView loginView;

    static {
        fixHelper.fixfunc(new int[]{990, 1});
    }

    public User2Presenter(Context context, ILoginView loginView) {
        this.context = context;
        this.loginView = loginView;
    }

    /**
     * Fetches the signed-in user (User/get), without a progress dialog.
     */
    @Override
    public void signoutAsyncTask() {
        // Each call reads uid and token again and replaces any earlier mCall.
        mCall = ApiClient.service.user(PreferenceUtil.getValue("uid", context), PreferenceUtil.getValue("token", context));
        mCall.enqueue(new User2Presenter$1(this));
    }

    Call<UsersBean> mCall = null;
}
