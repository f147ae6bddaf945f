/*
 * Checks for a newer app version. It sends the stored uid and token plus the version and driver
 * values to update, and shows a progress dialog. UpdatePresenter$1 closes the dialog and hands the
 * UpdateBean reply or the error to the IUpdateView.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.content.Context;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UpdateBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IUpdateView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class UpdatePresenter implements IYanZhengPresenter {
    /**
     * This field takes any Context, not only an Activity, and stays private because the callback
     * never reads it.
     */
    private final Context activity;
    final IUpdateView view;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{203, 1});
    }

    /**
     * The Context passed in is also the one the progress dialog is built with.
     */
    public UpdatePresenter(Context activity, IUpdateView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<UpdateBean> mCall = null;
    /**
     * Asks App/version about the latest version: version is the running version name, driver the
     * driver flag (0 for this passenger app).
     */
    @Override
    public void YanZhengAsyncTask(String version, int driver) {
        // A new call is made each time, because a Retrofit Call can run only once.
        mCall = ApiClient.service.update(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), version, driver);
        progressDialog.createDialog(activity);
        mCall.enqueue(new UpdatePresenter$1(this));
    }
}
