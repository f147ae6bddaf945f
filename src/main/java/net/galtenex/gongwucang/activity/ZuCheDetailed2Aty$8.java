package net.galtenex.gongwucang.activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.wheel.DatePicker2;

/**
 * Receives the value picked in DatePicker2 as a String, e.g. "5小时": the renewal's hours.
 */
class ZuCheDetailed2Aty$8 implements DatePicker2.OnChangeListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6364, 1});
    }

    ZuCheDetailed2Aty$8(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onChange(String value) {
        this.activity.timese = value;
        this.activity.d = Integer.parseInt(value.replace("小时", ""));
    }
}
