/*
 * Static helpers that each show a short-duration Toast, given either literal text or a string
 * resource id.
 */
package net.galtenex.gongwucang.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 * <p/>
 */
public class ToastUtil {


    public static void getNormalToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload passes message to Toast as a string resource id, not as a number to display.
     */
    public static void getToast(Context mContext, int message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void getToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
