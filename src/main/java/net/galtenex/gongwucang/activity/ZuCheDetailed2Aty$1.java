package net.galtenex.gongwucang.activity;

import com.ali.fixHelper;

import java.util.TimerTask;

/**
 * Timer task for the elapsed-time display. cnt1 keeps the start value while cnt advances on each
 * tick.
 */
class ZuCheDetailed2Aty$1 extends TimerTask {
    long cnt;

    final ZuCheDetailed2Aty activity;

    final long cnt1;

    static {
        fixHelper.fixfunc(new int[]{6219, 1});
    }

    ZuCheDetailed2Aty$1(ZuCheDetailed2Aty activity, long cnt1) {
        this.activity = activity;
        this.cnt1 = cnt1;
        this.cnt = cnt1;
    }


    /**
     * Runs on the Timer's thread; the display changes on the main thread.
     */
    public void run() {
        this.activity.runOnUiThread(new ZuCheDetailed2Aty$1$1(this));
    }
}
