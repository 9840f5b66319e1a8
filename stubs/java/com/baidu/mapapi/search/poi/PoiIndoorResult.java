// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: an indoor point-of-interest answer.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
