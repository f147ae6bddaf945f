package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import java.io.File;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.IUpdateAvatorPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Avatar presenter. forgetAsyncTask takes a File rather than strings, and its body is native.
 */
public class UpdateAvatorPresenter implements IUpdateAvatorPresenter {
    private final Activity activity;
    private final ILoginView yanZhengView;
    private CustomProgressDialog progressDialog = null;

    static {
        // Runs once when the class is initialized, before construction.
        fixHelper.fixfunc(new int[]{1513, 1});
    }

    public UpdateAvatorPresenter(Activity activity, ILoginView carsTypeView) {
        this.activity = activity;
        this.yanZhengView = carsTypeView;
        progressDialog = new CustomProgressDialog(activity);

    }
    private Call<UsersBean> mCall = null;
    @Override
    public native void forgetAsyncTask(File file);
}
