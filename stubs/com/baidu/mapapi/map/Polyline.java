package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Polyline. The app draws no lines, so the stand-in map never
 * makes one; the type is the click listener's.
 */
public final class Polyline {
    private Polyline() {
    }
}
