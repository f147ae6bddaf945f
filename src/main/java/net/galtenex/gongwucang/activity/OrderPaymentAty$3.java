package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;

/**
 * Implements IYanZhengView for the activity with a RegisterBean result. Both callbacks have no
 * Java body.
 */
class OrderPaymentAty$3 implements IYanZhengView {
    final OrderPaymentAty this$0;

    // Native method bodies are registered at class load
    static {
        fixHelper.fixfunc(new int[]{1646, 1647});
    }

    OrderPaymentAty$3(OrderPaymentAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onYanZhengStart(@NonNull RegisterBean registerBean);

    @Override
    public native void onAccessTokenError(Throwable e);

}
