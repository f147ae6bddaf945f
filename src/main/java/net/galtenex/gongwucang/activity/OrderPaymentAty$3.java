/*
 * Receives the balance payment result for OrderPaymentAty through this$0 and reads the activity's
 * orderPaymentCommit, type, order_id and Type fields. Code 1 means success, and code 0 carries a
 * failure message. If that message is exactly 登录过期, the user is logged out.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ali.fixHelper;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * The result of paying from the balance (OrderPay2Presenter). On success the lists reload, the
 * booking screen closes and the order's details open; a tip ("zhifu") goes back to its order.
 */
class OrderPaymentAty$3 implements IYanZhengView {
    final OrderPaymentAty this$0;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{1646, 1647});
    }

    OrderPaymentAty$3(OrderPaymentAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onYanZhengStart(@NonNull RegisterBean registerBean) {
        // The button is re-enabled before any branch, so success, failure and unknown codes all
        // unlock the submit button that onClick disabled.
        this$0.orderPaymentCommit.setEnabled(true);
        if (registerBean.getCode() == 1) {
            ToastUtil.getNormalToast(this$0, registerBean.getMsg());
            this$0.sendBroadcast(new Intent("ORDER_PAY"));
            this$0.sendBroadcast(new Intent("FINISH_FROMORDERPAYATY"));
            // A null or any other type opens ZuCheDetailed2Aty. Only exactly zhifu skips it, and
            // the payment screen finishes either way.
            if (!"zhifu".equals(this$0.type)) {
                Intent intent = new Intent(this$0, ZuCheDetailed2Aty.class);
                intent.putExtra("order_id", this$0.order_id);
                intent.putExtra("Type", this$0.Type);
                intent.putExtra("from", "Orders");
                this$0.startActivity(intent);
            }
            this$0.finish();
        } else if (registerBean.getCode() == 0) {
            if (registerBean.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(this$0, "登陆过期，请重新登陆");
                // Clears the stored login flag, uid, token and push alias. It then starts
                // LoginActivity as a fresh task, so the back stack cannot return to this screen.
                PreferenceUtil.setEditB("isLogin", false, this$0.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this$0.getBaseContext());
                PreferenceUtil.setEdit("token", "", this$0.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(this$0, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this$0.startActivity(intent);
                this$0.finish();
            } else {
                ToastUtil.getNormalToast(this$0, registerBean.getMsg());
            }
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // An error from the presenter shows its localized message in a toast and unlocks submit
        // for a retry.
        this$0.orderPaymentCommit.setEnabled(true);
        Toast.makeText(this$0, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

}
