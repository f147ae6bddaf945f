package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;

/**
 * A second order detail callback, separate from ZuCheDetailed2Aty$3: the background reload. It
 * shows what it loads and says nothing when a load fails.
 */
class ZuCheDetailed2Aty$4 implements IOrderDetailedView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6430, 6431});
    }

    ZuCheDetailed2Aty$4(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onAccessTokenError(Throwable th) {
    }

    public void onYanZhengStart(@NonNull OrderDetailedBean orderDetailedBean) {
        if (orderDetailedBean.getCode() == 1) {
            ZuCheDetailed2Aty$3.show(this.activity, orderDetailedBean);
        }
    }
}
