/*
 * Dismiss listener of the surcharge notice; it does nothing, so popupWindow2 stays set.
 */
package net.galtenex.gongwucang.activity;

import android.widget.PopupWindow;

class ZuCheDetailed2Aty$13 implements PopupWindow.OnDismissListener {
    final ZuCheDetailed2Aty activity;

    ZuCheDetailed2Aty$13(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onDismiss() {
    }
}
