/*
 * Requests payment of an order through orderpay2, sending order_id, pay_type and mobile with the
 * stored uid and token, and passes the result to OrderPay2Callback.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IOrderPaymentPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class OrderPay2Presenter implements IOrderPaymentPresenter {

    /**
     * Package-private so OrderPay2Callback can read the activity, view and dialog and reset mCall.
     */
    final Activity activity;
    final IYanZhengView yanZhengView;
    CustomProgressDialog progressDialog = null;
    Call<RegisterBean> mCall = null;

    public OrderPay2Presenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public  void orderPaymentAsyncTask(String order_id,String pay_type,int mobile) {
        // Only one payment request runs at a time: a call made while mCall is set does nothing.
        if (mCall == null) {
            mCall = ApiClient.service.orderpay2(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                    order_id,pay_type,mobile);
            progressDialog.createDialog(activity);
            mCall.enqueue(new OrderPay2Callback(this));
        }
    }
}
