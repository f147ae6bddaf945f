package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Item click listener whose onItemClick body is native. fixHelper.fixfunc runs once at class load.
 */
class SelectCityActivity$4 implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2129, 1});
    }

    SelectCityActivity$4(SelectCityActivity activity) {
        this.activity = activity;
    }

    public native void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
}
