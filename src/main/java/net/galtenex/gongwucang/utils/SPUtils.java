/*
 * Reads one setting, using the getter whose type matches the default.
 */
package net.galtenex.gongwucang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads from the same settings file as PreferenceUtil; the default's type picks the getter.
 */
public class SPUtils {

    /**
     * Boolean, Integer, Long and Float defaults pick the matching getter. Any other default, or
     * null, reads a string, with the default's toString as the fallback: a Double 1.5 yields "1.5"
     * when the key is absent. SharedPreferences throws ClassCastException if the stored value has
     * another type than the chosen getter.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = PreferenceUtil.preferences(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
