/*
 * Filters the local places list to entries that have a point and match the keyword, pages them for
 * a city search or keeps those inside the box, and passes a PoiResult to the listener through
 * Places.deliver, where the Baidu SDK queries its online service.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch, answering from the places file (Places): the
 * places (with a point) whose name or address holds the keyword, in a city or inside a box.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = points(Places.match(option.city, option.keyword));
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        deliver(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        return true;
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : points(Places.match(null, option.keyword))) {
            if (option.bound != null && option.bound.contains(p.location)) {
                found.add(p);
            }
        }
        deliver(found);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static List<PoiInfo> points(List<PoiInfo> places) {
        List<PoiInfo> withPoint = new ArrayList<>();
        for (PoiInfo p : places) {
            if (p.location != null) {
                withPoint.add(p);
            }
        }
        return withPoint;
    }

    private void deliver(List<PoiInfo> found) {
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = new ArrayList<>(found);
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }
}
