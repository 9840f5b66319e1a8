// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: geocoding. A reverse lookup answers with the stand-in place's
// province, city and district, and the one stand-in point of interest at the position asked about.
package com.baidu.mapapi.search.geocode;

import com.baidu.location.FixedPlace;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Baidu SDK, which asks its search service, in this stub every reverse lookup
     * answers with the same fixed province, city, district and street, placed at the position
     * asked about.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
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
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.getAddressDetail().province = FixedPlace.province();
                result.getAddressDetail().city = FixedPlace.city();
                result.getAddressDetail().district = FixedPlace.district();
                result.getAddressDetail().street = FixedPlace.address();
                result.setAddress(FixedPlace.province() + FixedPlace.city() + FixedPlace.district() + FixedPlace.address());
                result.setLocation(location);
                List<PoiInfo> pois = new ArrayList<>();
                pois.add(StandInSearch.poi(location));
                result.setPoiList(pois);
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
