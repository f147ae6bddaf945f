/*
 * A new instance is made for each start-trip or review-submit request in
 * ZuCheDetailed2Aty.onClick. Code 0 with the expired-login message signs out through loginExpired;
 * other code 0 replies are toasted, and any other code is ignored.
 */
package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Another IYanZhengView result handler like ZuCheDetailed2Aty$11: of starting the trip and of the
 * order review. Success shows the server's message and reloads the order.
 */
class ZuCheDetailed2Aty$7 implements IYanZhengView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6361, 6362});
    }

    ZuCheDetailed2Aty$7(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    /**
     * A network or token failure shows a generic submit failure and does not reload.
     */
    public void onAccessTokenError(Throwable th) {
        ToastUtil.getNormalToast(this.activity.getBaseContext(), "提交失败");
    }

    public void onYanZhengStart(@NonNull RegisterBean registerBean) {
        if (registerBean.getCode() == 1) {
            ToastUtil.getNormalToast(this.activity.getBaseContext(), registerBean.getMsg());
            // reload goes through the presenter that toasts errors, so Status then reflects the
            // started trip or the saved review.
            this.activity.reload();
        } else if (registerBean.getCode() == 0) {
            if (registerBean.getMsg().equals("登录过期")) {
                this.activity.loginExpired();
                return;
            }
            ToastUtil.getNormalToast(this.activity.getBaseContext(), registerBean.getMsg());
        }
    }
}
