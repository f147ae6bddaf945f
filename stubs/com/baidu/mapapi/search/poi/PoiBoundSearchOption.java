package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu search SDK's PoiBoundSearchOption: a keyword inside a box.
 */
public class PoiBoundSearchOption {
    LatLngBounds bound;
    String keyword;

    public PoiBoundSearchOption bound(LatLngBounds bound) {
        this.bound = bound;
        return this;
    }

    public PoiBoundSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The app asks for scenic places; the places file has no kinds of place, so every place in
     * the box counts.
     */
    public PoiBoundSearchOption scenic() {
        return this;
    }
}
