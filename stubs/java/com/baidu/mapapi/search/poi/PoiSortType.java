// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: the order of nearby results.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
