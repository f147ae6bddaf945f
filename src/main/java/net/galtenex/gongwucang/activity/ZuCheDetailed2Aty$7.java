package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;

/**
 * Another IYanZhengView result handler like ZuCheDetailed2Aty$11. Both of its bodies are supplied
 * natively by fixHelper.
 */
class ZuCheDetailed2Aty$7 implements IYanZhengView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6361, 6362});
    }

    ZuCheDetailed2Aty$7(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public native void onAccessTokenError(Throwable th);

    public native void onYanZhengStart(@NonNull RegisterBean registerBean);
}
