package net.galtenex.gongwucang.activity;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * Rating bar listener. onChange receives the new value, and its body is supplied by fixHelper at
 * runtime.
 */
class ZuCheDetailed2Aty$2 implements XLHRatingBar.OnRatingChangeListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6253, 1});
    }

    ZuCheDetailed2Aty$2(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public native void onChange(int i);
}
