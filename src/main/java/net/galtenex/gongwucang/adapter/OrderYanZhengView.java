package net.galtenex.gongwucang.adapter;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.CabCelYZBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedYZView;

/**
 * Receives the verification result for one click and keeps the click that started the request.
 */
class OrderYanZhengView implements IOrderDetailedYZView {

    final YanZhengClick clickListener;

    // 由热修复库注册本类中 native 方法的实现
    static {
        fixHelper.fixfunc(new int[]{1242, 1243});
    }

    OrderYanZhengView(YanZhengClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public native void onAccessTokenError(Throwable e);

    @Override
    public native void onYanZhengStart(@NonNull CabCelYZBean bean);
}
