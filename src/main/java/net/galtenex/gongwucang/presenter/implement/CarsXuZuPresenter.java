/*
 * Sends a renewal to ApiClient.service.orderXuZe and shows CustomProgressDialog, with
 * CarsXuZuPresenter$1 reporting back to ICarsXuZuView. The fields other than isLoading are
 * package-private so that the callback class can reach them through this$0.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.XuZuBean;
import net.galtenex.gongwucang.presenter.contract.ICarsXuZuPresenter;
import net.galtenex.gongwucang.presenter.view.ICarsXuZuView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

/**
 * Sends the renewal (Order/relet) with the stored uid and token; end_time is the new end. The
 * progress dialog stays up, and isLoading true, until CarsXuZuPresenter$1 ends it.
 */
public class CarsXuZuPresenter implements ICarsXuZuPresenter {
    final Activity activity;
    final ICarsXuZuView view;
    Call<XuZuBean> mCall = null;
    CustomProgressDialog progressDialog = null;
    /**
     * Public and readable by callers; carsxuzuAsyncTask does not check it itself, so a second call
     * made while it is true still sends.
     */
    public boolean isLoading = false;

    public CarsXuZuPresenter(Activity activity, ICarsXuZuView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void carsxuzuAsyncTask(String order_id, long end_time, int hours, double price) {
        // uid and token are read fresh from PreferenceUtil on each call.
        String uid = PreferenceUtil.getValue("uid", activity);
        String token = PreferenceUtil.getValue("token", activity);
        mCall = ApiClient.service.orderXuZe(uid, token, order_id, end_time, hours, price);
        isLoading = true;
        progressDialog.createDialog(activity);
        mCall.enqueue(new CarsXuZuPresenter$1(this));
    }
}
