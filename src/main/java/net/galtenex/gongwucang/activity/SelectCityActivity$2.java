/*
 * Switches the city picker between its full list and its search results as the search text
 * changes.
 */
package net.galtenex.gongwucang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ali.fixHelper;

/**
 * Text watcher of the search box: only afterTextChanged acts. The static block passes three ids to
 * fixHelper.fixfunc when the class loads.
 */
class SelectCityActivity$2 implements TextWatcher {
    final SelectCityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2167, 2168, 2169});
    }

    SelectCityActivity$2(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        activity.isNeedFresh = true;
        // Empty text brings the full list back; mCityResult keeps its last rows, hidden.
        if ("".equals(editable.toString())) {
            activity.lvResult.setVisibility(View.GONE);
            activity.lvCity.setVisibility(View.VISIBLE);
        } else {
            // Results are computed before the list is shown, so it appears already holding the
            // rows for the current text.
            activity.getResultCityList(editable.toString());
            activity.lvResult.setVisibility(View.VISIBLE);
            activity.lvCity.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
