package net.galtenex.gongwucang.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * The back control of the city picker: closes it without a city. fixHelper.fixfunc runs once when
 * the class loads.
 */
class SelectCityActivity$1 implements View.OnClickListener {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2209, 1});
    }

    SelectCityActivity$1(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
