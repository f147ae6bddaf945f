package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.ITouSuPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Presenter whose request method is native. The progress dialog is built in the constructor, so it
 * exists before any request.
 */
public class TouSuPresenter implements ITouSuPresenter {
    private final Activity activity;
    private final IYanZhengView carsTypeView;
    private CustomProgressDialog progressDialog = null;

    static {
        // Runs once when the class is initialized, before any instance is built.
        fixHelper.fixfunc(new int[]{2493, 1});
    }

    public TouSuPresenter(Activity activity, IYanZhengView carsTypeView) {
        this.activity = activity;
        this.carsTypeView = carsTypeView;
        progressDialog = new CustomProgressDialog(activity);

    }
    private Call<RegisterBean> mCall = null;
    @Override
    public native void carstypeAsyncTask(String orderno, int status,String content,String bottomorder,String mdid);
}
