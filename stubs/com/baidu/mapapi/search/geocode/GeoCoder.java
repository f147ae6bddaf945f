package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's GeoCoder, answering from the places file (Places): an
 * address is found among the city's places by name or address; a point is named after the nearest
 * place (within 50 km, else "not found") and gets the places within 2 km around it.
 */
public class GeoCoder {

    static final double AREA = 50000, NEARBY = 2000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        List<PoiInfo> found = Places.match(option.city, option.address);
        for (PoiInfo p : found) {
            if (p.location != null) {
                result.location = p.location;
                break;
            }
        }
        if (result.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> area = option.location == null ? null : Places.near(option.location, AREA);
        if (area == null || area.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = area.get(0).address;
            result.addressDetail.city = area.get(0).city;
            List<PoiInfo> nearby = Places.near(option.location, NEARBY);
            result.poiList = nearby.isEmpty() ? null : nearby;
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Releases the geocoder: results still under way are dropped. */
    public void destroy() {
        listener = null;
    }
}
