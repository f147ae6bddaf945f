package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's PoiInfo: one place of the places file (Places).
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    /** null for an area (a line of the places file without coordinates) */
    public LatLng location;
}
