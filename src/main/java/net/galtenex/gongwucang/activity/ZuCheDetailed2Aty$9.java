package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;

import java.text.ParseException;
import java.util.Date;

import net.galtenex.gongwucang.utils.FormatUtils;

/**
 * Click listener tied to the one popup window passed in at creation, like ZuCheDetailed2Aty$10:
 * confirms the renewal hours, moves the end in XuC* on by them, opens the renewal and closes.
 */
class ZuCheDetailed2Aty$9 implements View.OnClickListener {
    final ZuCheDetailed2Aty activity;

    final PopupWindow window;

    static {
        fixHelper.fixfunc(new int[]{6349, 1});
    }

    ZuCheDetailed2Aty$9(ZuCheDetailed2Aty activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.window = popupWindow;
    }

    public void onClick(View view) {
        try {
            Date end = this.activity.sd.parse(ZuCheDetailed2Aty.access$1000(this.activity) + " " + ZuCheDetailed2Aty.access$1100(this.activity));
            Date renewed = new Date(end.getTime() + this.activity.d * 3600000L);
            String text = this.activity.sd.format(renewed);
            ZuCheDetailed2Aty.access$1002(this.activity, text.substring(0, 10));
            ZuCheDetailed2Aty.access$1102(this.activity, text.substring(11));
            ZuCheDetailed2Aty.access$1202(this.activity, FormatUtils.getWeekOfDate(renewed));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ZuCheDetailed2Aty.access$1300(this.activity, this.activity.d);
        this.window.dismiss();
    }
}
