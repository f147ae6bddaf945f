package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapPoi (a labelled place tapped on the map). The stand-in map
 * draws no place labels, so it never makes one; the type is the click listener's.
 */
public final class MapPoi {
    private MapPoi() {
    }
}
