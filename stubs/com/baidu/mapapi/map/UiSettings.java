package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings: the compass is drawn by the stand-in map when on.
 */
public final class UiSettings {
    boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
