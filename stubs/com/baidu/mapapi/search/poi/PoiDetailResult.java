package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailResult. The app asks for no details, so the
 * stand-in never makes one; the type is the listener's.
 */
public class PoiDetailResult extends SearchResult {
}
