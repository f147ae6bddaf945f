package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;

/**
 * Order detail callback. Both methods get their bodies from fixHelper at runtime; calling one
 * before that throws UnsatisfiedLinkError.
 */
class ZuCheDetailed2Aty$3 implements IOrderDetailedView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6412, 6413});
    }

    ZuCheDetailed2Aty$3(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public native void onAccessTokenError(Throwable th);

    public native void onYanZhengStart(@NonNull OrderDetailedBean orderDetailedBean);
}
