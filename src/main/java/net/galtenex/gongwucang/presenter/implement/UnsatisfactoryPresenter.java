package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IUnsatisfactoryPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Presenter with a native request method. The dialog is created up front so it is ready before any
 * request starts.
 */
public class UnsatisfactoryPresenter implements IUnsatisfactoryPresenter {
    private final Activity activity;
    private final IYanZhengView carsTypeView;
    private CustomProgressDialog progressDialog = null;

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{1054, 1});
    }

    public UnsatisfactoryPresenter(Activity activity, IYanZhengView carsTypeView) {
        this.activity = activity;
        this.carsTypeView = carsTypeView;
        progressDialog = new CustomProgressDialog(activity);

    }
    private Call<RegisterBean> mCall = null;
    @Override
    public native void carstypeAsyncTask(String uid, String token,String type,String content);
}
