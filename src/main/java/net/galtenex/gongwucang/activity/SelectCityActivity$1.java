package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener whose onClick body is native. fixHelper.fixfunc runs once when the class loads.
 */
class SelectCityActivity$1 implements View.OnClickListener {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2209, 1});
    }

    SelectCityActivity$1(SelectCityActivity activity) {
        this.activity = activity;
    }

    public native void onClick(View view);
}
