/*
 * Calls the yanzhenpsw endpoint for the signed-in user and reports the result to an IYanZhengView.
 * YanZhengAsyncTask builds the call from the uid and token stored in preferences plus the given
 * mobile, shows the progress dialog, then enqueues an anonymous callback. That callback closes the
 * dialog and forwards the body or the error only while the activity is alive, and it resets mCall
 * either way.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YanZhengPswPresenter implements IYanZhengPresenter {
    private final Activity activity;
    private final IYanZhengView yanZhengView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Non-null only from YanZhengAsyncTask until one of the callback methods runs.
     */
    private Call<RegisterBean> mCall = null;

    public YanZhengPswPresenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * The auth argument is ignored; only mobile is sent along with the stored uid and token.
     */
    @Override
    public void YanZhengAsyncTask(String mobile, int auth) {

        mCall = ApiClient.service.yanzhenpsw(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity), mobile);
        // Shown before enqueue, so the callback closes a dialog that is already open.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<RegisterBean>() {
            // the packer's registration; nothing is left to bind
            static {
                fixHelper.fixfunc(new int[]{3112, 3113});
            }

            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    yanZhengView.onYanZhengStart(response.body());
                }
                // Writes the outer presenter's field through the anonymous class, even when the
                // activity is gone.
                mCall = null;
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    yanZhengView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
