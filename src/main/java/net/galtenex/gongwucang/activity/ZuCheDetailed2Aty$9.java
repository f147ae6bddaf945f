package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;

/**
 * Click listener tied to the one popup window passed in at creation, like ZuCheDetailed2Aty$10,
 * but its body is native.
 */
class ZuCheDetailed2Aty$9 implements View.OnClickListener {
    final ZuCheDetailed2Aty activity;

    final PopupWindow window;

    static {
        fixHelper.fixfunc(new int[]{6349, 1});
    }

    ZuCheDetailed2Aty$9(ZuCheDetailed2Aty activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.window = popupWindow;
    }

    public native void onClick(View view);
}
