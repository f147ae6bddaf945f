package net.galtenex.gongwucang.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Text watcher with all three callbacks native. The static block passes three ids to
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

    public native void afterTextChanged(Editable editable);

    public native void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2);

    public native void onTextChanged(CharSequence charSequence, int i, int i1, int i2);
}
