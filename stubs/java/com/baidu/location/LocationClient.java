// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served. There is no location
// service here: each start() reports one fix, on the main thread, at the place FixedPlace reads from the
// system properties (address and POI list only when the option asks for them); stop() drops a pending fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation();
            location.setLatitude(FixedPlace.latitude());
            location.setLongitude(FixedPlace.longitude());
            location.setRadius(30f);
            if (option.needAddress) {
                location.setAddress(FixedPlace.province(), FixedPlace.city(), FixedPlace.district(), FixedPlace.address());
            }
            if (option.needPoiList) {
                location.setPoiList(Collections.singletonList(new Poi("0", FixedPlace.address(), 1.0)));
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
