package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.City;
import net.galtenex.gongwucang.utils.PreferenceUtil;

/**
 * Item click of the city list: row 0 picks the located city ("cityy"), rows from 3 on the city of
 * the row; rows 1 and 2 (hot grid, heading) pick nothing. fixHelper.fixfunc runs once at class
 * load.
 */
class SelectCityActivity$4 implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2129, 1});
    }

    SelectCityActivity$4(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = position == 0 ? PreferenceUtil.getValue("cityy", activity)
                : position >= 3 ? ((City) parent.getItemAtPosition(position)).getName() : null;
        if (name != null) {
            activity.returnCity(name);
        }
    }
}
