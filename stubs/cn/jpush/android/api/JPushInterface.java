package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (a push server and its client), as far as the app calls it: init and the
 * device alias. The alias is kept in this stand-in's own settings file, where a push server would
 * have registered it.
 */
public class JPushInterface {

    private static final String PREFS = "jpush";

    public static void init(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("inited", true).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
