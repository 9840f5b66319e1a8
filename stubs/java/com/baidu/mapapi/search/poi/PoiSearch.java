// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: point-of-interest search. A nearby search answers with the one
// stand-in point of interest at the searched position.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng location = option.location;
        StandInSearch.deliver(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Unlike Baidu's service, this stub always answers with exactly one point of
                // interest: the fixed place at the searched position, whatever the keyword.
                PoiResult result = new PoiResult();
                List<PoiInfo> pois = new ArrayList<>();
                pois.add(StandInSearch.poi(location));
                result.setAllPoi(pois);
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
