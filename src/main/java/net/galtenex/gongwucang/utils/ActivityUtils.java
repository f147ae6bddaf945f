package net.galtenex.gongwucang.utils;

import android.app.Activity;

public class ActivityUtils {

    /** True while the activity can still show results: not finishing and not destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
