/*
 * Builds a Baidu LatLngBounds square around a point from a distance in meters.
 */
package net.galtenex.gongwucang.activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Map helpers.
 */
public class ToolUtils {

    /** The square of about 2 × meters a side around center. */
    public static LatLngBounds getLatLngBounds(LatLng center, int meters) {
        // One degree of latitude is taken as 111320 m, so 1000 m gives about 0.00898°.
        double dLat = meters / 111320.0;
        // Degrees of longitude shrink with cos(latitude); at 60° that is 0.5, so dLng is twice
        // dLat.
        double dLng = meters / (111320.0 * Math.cos(Math.toRadians(center.latitude)));
        return new LatLngBounds.Builder()
                .include(new LatLng(center.latitude + dLat, center.longitude + dLng))
                .include(new LatLng(center.latitude - dLat, center.longitude - dLng))
                .build();
    }
}
