package net.galtenex.gongwucang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session, kept in one SharedPreferences file.
 */
public class PreferenceUtil {

    private static final String NAME = "gongwucang";

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or null when the key was never written. */
    public static String getValue(String key, Context context) {
        return preferences(context).getString(key, null);
    }

    public static void setEdit(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getValueB(String key, boolean defValue, Context context) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void setEditB(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
