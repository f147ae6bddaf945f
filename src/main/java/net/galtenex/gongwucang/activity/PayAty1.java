package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pingplusplus.android.Pingpp;

import net.galtenex.gongwucang.base.BaseActivity;

/**
 * Pays an order's Ping++ charge (extra "pay_data") and shows Ping++'s answer, then closes. On
 * success the trip lists reload and the booking screen closes. Started by OrderPaymentAty, which
 * also passes "order_id", "price" and "from".
 */
public class PayAty1 extends BaseActivity {

    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order_id = getIntent().getStringExtra("order_id");
        pay();
    }

    /** Hands the charge to Ping++; its answer comes to onActivityResult. */
    void pay() {
        Pingpp.createPayment(this, getIntent().getStringExtra("pay_data"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                showMsg(data.getExtras().getString("pay_result"), data.getExtras().getString("error_msg"),
                        data.getExtras().getString("extra_msg"));
            }
            finish();
        }
    }

    /**
     * Ping++'s answer as LimitSubmitAty shows it: "success", "fail", "cancel" or "invalid" (no
     * payment app).
     */
    public void showMsg(String result, String errorMsg, String extraMsg) {
        if (result.equals("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            sendBroadcast(new Intent("ORDER_PAY"));
            sendBroadcast(new Intent("FINISH_FROMORDERPAYATY"));
        } else if (result.equals("fail")) {
            Toast.makeText(this, "错误：" + errorMsg + "额外：" + extraMsg, Toast.LENGTH_SHORT).show();
        } else if (result.equals("cancel")) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else if (result.equals("invalid")) {
            Toast.makeText(this, "未安装支付应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View view) {

    }
}
