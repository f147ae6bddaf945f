/*
 * Cancel button of the renewal hours picker: closes its own popup if it is still showing, without
 * opening the renewal.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.PopupWindow;

class ZuCheDetailed2Aty$10 implements View.OnClickListener {
    final ZuCheDetailed2Aty activity;

    final PopupWindow window;

    ZuCheDetailed2Aty$10(ZuCheDetailed2Aty activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.window = popupWindow;
    }

    public void onClick(View v) {
        if (this.window != null && this.window.isShowing()) {
            this.window.dismiss();
        }
    }
}
