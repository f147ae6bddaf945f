package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiIndoorResult. The app makes no indoor searches, so the
 * stand-in never makes one; the type is the listener's.
 */
public class PoiIndoorResult extends SearchResult {
}
