package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds only the activity. It closes the screen.
 */
class ZuCheDetailed2Aty$5 implements View.OnClickListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6386, 1});
    }

    ZuCheDetailed2Aty$5(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
