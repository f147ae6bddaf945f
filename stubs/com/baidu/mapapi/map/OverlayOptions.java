package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: something the map draws at a point.
 */
public abstract class OverlayOptions {
    abstract LatLng point();
}
