package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Ping++ payment SDK (com.pingplusplus.android, billing through WeChat and
 * Alipay), as far as the app calls it. There is no payment channel here: every payment answers that
 * it did not happen (unpaid). As with the real SDK, createPayment opens the SDK's PaymentActivity
 * for a result, and the calling activity gets the answer in
 * onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data), with the extras "pay_result",
 * "error_msg" and "extra_msg".
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;

    /** Starts paying the charge (the JSON text of a Ping++ charge object). */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
