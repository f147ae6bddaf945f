package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.IUpdateUserPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Profile-update presenter. mCall is declared after the method, and all fields are private.
 */
public class UpdateUserPresenter implements IUpdateUserPresenter  {
    private final Activity activity;
    private final ILoginView loginView;
    private CustomProgressDialog progressDialog = null;

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{502, 1});
    }

    public UpdateUserPresenter(Activity activity, ILoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public native void loginAsyncTask(String uid, int sex, String nickname);
    private Call<UsersBean> mCall = null;
}
