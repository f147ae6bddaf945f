/*
 * Item-click listener tied to one SearchAddressActivity; its onItemClick is native, and its static
 * block runs once when the class loads.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class SearchAddressActivity$3 implements AdapterView.OnItemClickListener {
    final SearchAddressActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2681, 1});
    }

    SearchAddressActivity$3(SearchAddressActivity activity) {
        this.activity = activity;
    }

    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
