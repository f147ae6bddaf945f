package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initialiser: the stand-in map needs no native engine or key.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
