/*
 * Requests a page of ActivityBean data through ApiClient.service.activity with the stored uid and
 * token, opens CustomProgressDialog, and hands the result to ActivityPresenter$1, which closes the
 * dialog and reports to IActivityView. The fields are package-private because that callback class
 * reads them.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.ActivityBean;
import net.galtenex.gongwucang.presenter.contract.IMyRoutePresenter;
import net.galtenex.gongwucang.presenter.view.IActivityView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class ActivityPresenter implements IMyRoutePresenter {
    final Activity activity;
    final IActivityView view;
    CustomProgressDialog progressDialog = null;
    Call<ActivityBean> mCall = null;

    public ActivityPresenter(Activity activity, IActivityView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * The dialog opens after the call is built but before enqueue, so the callback finds it
     * already shown.
     */
    @Override
    public void myrouteAsyncTask(int order_type, int page_num) {
        mCall = ApiClient.service.activity(PreferenceUtil.getValue("uid",activity),PreferenceUtil.getValue("token",activity),page_num);
        progressDialog.createDialog(activity);
        mCall.enqueue(new ActivityPresenter$1(this));
    }
}
