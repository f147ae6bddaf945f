package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Item click of the search results: the city of the row is kept among the recent cities and
 * returned. fixHelper.fixfunc runs once at class load.
 */
class SelectCityActivity$3 implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2159, 1});
    }

    SelectCityActivity$3(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.returnCity(activity.mCityResult.get(position).getName());
    }
}
