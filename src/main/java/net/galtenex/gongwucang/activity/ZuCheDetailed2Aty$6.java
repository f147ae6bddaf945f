package net.galtenex.gongwucang.activity;

import android.widget.PopupWindow;

import com.ali.fixHelper;

/**
 * Popup dismiss listener. Unlike ZuCheDetailed2Aty$13, its body is native and registered by
 * fixHelper.
 */
class ZuCheDetailed2Aty$6 implements PopupWindow.OnDismissListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6401, 1});
    }

    ZuCheDetailed2Aty$6(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public native void onDismiss();
}
