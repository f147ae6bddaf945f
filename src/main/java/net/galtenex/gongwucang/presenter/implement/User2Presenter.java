package net.galtenex.gongwucang.presenter.implement;

import android.content.Context;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;

import retrofit2.Call;

/**
 * Presenter with no progress dialog. User2Presenter$1 uses loginView and mCall, so those stay
 * package-private.
 */
public class User2Presenter implements ISignoutPresenter {
    private final Context context;
    final ILoginView loginView;

    static {
        fixHelper.fixfunc(new int[]{990, 1});
    }

    public User2Presenter(Context context, ILoginView myRouteView) {
        this.context = context;
        loginView = myRouteView;
    }

    @Override
    public native void signoutAsyncTask();

    Call<UsersBean> mCall = null;
}
