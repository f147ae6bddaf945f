package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.ITouSuPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Sends a complaint (Message/complain) and reports the RegisterBean reply through TouSuPresenter$1,
 * which reads the fields below. The progress dialog is built in the constructor, so it exists
 * before any request.
 */
public class TouSuPresenter implements ITouSuPresenter {
    final Activity activity;
    final IYanZhengView view;
    CustomProgressDialog progressDialog = null;

    static {
        // Runs once when the class is initialized, before any instance is built.
        fixHelper.fixfunc(new int[]{2493, 1});
    }

    public TouSuPresenter(Activity activity, IYanZhengView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<RegisterBean> mCall = null;
    @Override
    public void tousuAsyncTask(String order_id, int complain_type,String reviewer_id,String title,String content) {
        // reviewer_id is the driver, title the reasons, content the typed text.
        mCall = ApiClient.service.tousu(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), order_id, complain_type, reviewer_id, title, content);
        progressDialog.createDialog(activity);
        mCall.enqueue(new TouSuPresenter$1(this));
    }
}
