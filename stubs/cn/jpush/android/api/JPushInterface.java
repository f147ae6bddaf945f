package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (a push server and its client), as far as the app calls it: init, the
 * device alias, and the broadcast that delivers a custom message. The alias is kept in this
 * stand-in's own settings file, where a push server would have registered it.
 */
public class JPushInterface {

    private static final String PREFS = "jpush";

    /** The broadcast that delivers a custom message to the app's receiver, with these extras. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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
