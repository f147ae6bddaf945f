package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IUnsatisfactoryPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Disputes surcharges (Driver/opposeSurcharge) and reports the RegisterBean reply through
 * UnsatisfactoryPresenter$1, which reads the fields below. The dialog is created up front so it is
 * ready before any request starts.
 */
public class UnsatisfactoryPresenter implements IUnsatisfactoryPresenter {
    final Activity activity;
    final IYanZhengView view;
    CustomProgressDialog progressDialog = null;

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{1054, 1});
    }

    public UnsatisfactoryPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<RegisterBean> mCall = null;
    @Override
    public void unsatisfactoryAsyncTask(String order_id, String driver_id,String fee_price,String content) {
        // driver_id: ids joined with ","; fee_price: each driver's fees; content: the reasons.
        mCall = ApiClient.service.unsatisfactory(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), order_id, driver_id, fee_price, content);
        progressDialog.createDialog(activity);
        mCall.enqueue(new UnsatisfactoryPresenter$1(this));
    }
}
