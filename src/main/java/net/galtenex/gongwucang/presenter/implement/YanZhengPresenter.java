package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Asks the server to text a verification code. Fields are package-private because
 * YanZhengCallback reads activity, progressDialog and yanZhengView and resets mCall.
 */
public class YanZhengPresenter implements IYanZhengPresenter {
    final Activity activity;
    final IYanZhengView yanZhengView;
    CustomProgressDialog progressDialog = null;
    Call<RegisterBean> mCall = null;

    // the packer's registration; nothing is left to bind
    static {
        fixHelper.fixfunc(new int[]{3263, 1});
    }

    /**
     * Builds one dialog per presenter from the given activity and reuses it for later requests.
     */
    public YanZhengPresenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * auth is the purpose of the code: 1 register, 2 change phone, 3 forgotten password.
     */
    @Override
    public void YanZhengAsyncTask(String mobile, int auth) {
        mCall = ApiClient.service.yanzheng(mobile, auth);
        progressDialog.createDialog(activity);
        mCall.enqueue(new YanZhengCallback(this));
    }
}
