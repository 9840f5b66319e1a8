// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: what the stand-in searches answer. There is no search service here, so
// every search finds one place: the stand-in location (com.baidu.location.FixedPlace) by name and district, at
// the position searched around (or at the stand-in location when none was given). Answers arrive on the main
// thread, after the call returns, as the real searches' do.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.FixedPlace;
import com.baidu.mapapi.model.LatLng;

public final class StandInSearch {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandInSearch() {
    }

    public static void deliver(Runnable answer) {
        HANDLER.post(answer);
    }

    public static LatLng place() {
        return new LatLng(FixedPlace.latitude(), FixedPlace.longitude());
    }

    public static PoiInfo poi(LatLng around) {
        PoiInfo info = new PoiInfo();
        info.uid = "0";
        info.name = FixedPlace.address();
        info.province = FixedPlace.province();
        info.city = FixedPlace.city();
        info.area = FixedPlace.district();
        info.address = FixedPlace.province() + FixedPlace.city() + FixedPlace.district() + FixedPlace.address();
        info.location = around != null ? around : place();
        return info;
    }
}
