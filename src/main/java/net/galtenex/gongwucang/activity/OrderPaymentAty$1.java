package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * The title bar's back button: closes the payment screen.
 */
class OrderPaymentAty$1 implements View.OnClickListener {
    final OrderPaymentAty this$0;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{1664, 1});
    }

    OrderPaymentAty$1(OrderPaymentAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this$0.finish();
    }

}
