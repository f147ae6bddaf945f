package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre, zoom or whole status.
 */
public final class MapStatusUpdate {
    final LatLng target;
    final Float zoom;
    final MapStatus status;

    MapStatusUpdate(LatLng target, Float zoom, MapStatus status) {
        this.target = target;
        this.zoom = zoom;
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target, status.zoom, status.overlook);
        }
        return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom,
                current.overlook);
    }
}
