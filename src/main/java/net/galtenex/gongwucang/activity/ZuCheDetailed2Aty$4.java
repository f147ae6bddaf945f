package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;

/**
 * A second order detail callback, separate from ZuCheDetailed2Aty$3. Both of its methods also get
 * native bodies from fixHelper.
 */
class ZuCheDetailed2Aty$4 implements IOrderDetailedView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6430, 6431});
    }

    ZuCheDetailed2Aty$4(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public native void onAccessTokenError(Throwable th);

    public native void onYanZhengStart(@NonNull OrderDetailedBean orderDetailedBean);
}
