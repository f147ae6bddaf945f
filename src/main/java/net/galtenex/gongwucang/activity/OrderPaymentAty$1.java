package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * View click listener that keeps a reference to the activity. Its handler has no Java body.
 */
class OrderPaymentAty$1 implements View.OnClickListener {
    final OrderPaymentAty this$0;

    // Native method bodies are registered at class load
    static {
        fixHelper.fixfunc(new int[]{1664, 1});
    }

    OrderPaymentAty$1(OrderPaymentAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onClick(View v);

}
