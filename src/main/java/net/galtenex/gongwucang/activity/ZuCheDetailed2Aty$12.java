/*
 * Button of the surcharge notice: closes that popup and clears popupWindow2, then opens
 * FuJiaFeiAty for this order. Clearing the field lets the next load with a surcharge show the
 * notice again.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.view.View;

class ZuCheDetailed2Aty$12 implements View.OnClickListener {
    final ZuCheDetailed2Aty activity;

    ZuCheDetailed2Aty$12(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.popupWindow2 != null && this.activity.popupWindow2.isShowing()) {
            this.activity.popupWindow2.dismiss();
            this.activity.popupWindow2 = null;
        }
        Intent intent = new Intent(this.activity.context, FuJiaFeiAty.class);
        intent.putExtra("orderId", this.activity.order_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.context.startActivity(intent);
    }
}
