package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.ILoginPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * 功能:登录
 *
 */
public class VerifyPswPresenter implements ILoginPresenter {
    private final Activity activity;
    private final ILoginView loginView;
    private CustomProgressDialog progressDialog = null;
    private Call<UsersBean> mCall = null;

    // registers the native method bodies of this class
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
     * The body is native, and Java runs the static block before any instance can call it.
     */
    @Override
    public native void loginAsyncTask(String mobile, String password);
}
