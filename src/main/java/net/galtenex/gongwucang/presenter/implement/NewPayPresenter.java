/*
 * Sends a newpay request for the signed-in user through the ISignoutPresenter entry point and
 * passes the RegisterBean or the failure to an IYanZhengView. Unlike the activity-based
 * presenters, it holds only a Context. It shows no progress dialog and does not check whether a
 * screen is alive before calling the view.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.content.Context;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.ISignoutPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPayPresenter implements ISignoutPresenter {

    private final Context context;
    private final IYanZhengView yanZhengView;
    private Call<RegisterBean> mCall = null;

    public NewPayPresenter(Context context, IYanZhengView yanZhengView) {
        this.context = context;
        this.yanZhengView = yanZhengView;
    }

    @Override
    public void signoutAsyncTask() {

                // The uid and token are read from preferences on each call, and the third argument
                // is fixed at 0.
                mCall = ApiClient.service.newpay(PreferenceUtil.getValue("uid", context),
                        PreferenceUtil.getValue("token", context),0);
                mCall.enqueue(new Callback<RegisterBean>() {
                    @Override
                    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                        // Called on every response, and body() is null for a non-2xx status.
                        yanZhengView.onYanZhengStart(response.body());

                        mCall = null;
                    }

                    @Override
                    public void onFailure(Call<RegisterBean> call, Throwable t) {
                        yanZhengView.onAccessTokenError(t);
                        mCall = null;
                    }
                });


    }
}
