package net.galtenex.gongwucang.activity;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Rating bar listener of the order review: a count of at least one star becomes the review's
 * level.
 */
class ZuCheDetailed2Aty$2 implements XLHRatingBar.OnRatingChangeListener {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6253, 1});
    }

    ZuCheDetailed2Aty$2(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onChange(int count) {
        if (count < 1) {
            ToastUtil.getNormalToast(this.activity, "评论星级不能少于1星！");
        } else {
            this.activity.countSelected = count;
            this.activity.selectx = count;
        }
    }
}
