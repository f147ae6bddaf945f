package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Ping++ stand-in (see Pingpp): the SDK's screen that pays a charge. It reads the
 * charge and answers at once that it was not paid: pay_result "fail", with error_msg
 * "invalid_charge" for text that is no charge, else "channel_returns_fail" (extra_msg "未支付").
 */
public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.charge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        try {
            JSONObject charge = new JSONObject(getIntent().getStringExtra(EXTRA_CHARGE));
            if (!"charge".equals(charge.optString("object")) || charge.optString("channel").isEmpty()) {
                throw new JSONException("not a charge");
            }
            answer.putExtra("error_msg", "channel_returns_fail");
        } catch (JSONException | NullPointerException e) {
            answer.putExtra("error_msg", "invalid_charge");
        }
        answer.putExtra("pay_result", "fail");
        answer.putExtra("extra_msg", "未支付");
        setResult(RESULT_OK, answer);
        finish();
    }
}
