// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: the map controller of a MapView. It keeps the camera (starting at
// the stand-in location place, com.baidu.location.FixedPlace), the markers and the "my location" data, redraws
// the view on each change, and tells the status listener when the camera moves (after the move, on the main
// thread).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.FixedPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final Projection projection = new Projection(this);
    private MapStatus status = new MapStatus(new LatLng(FixedPlace.latitude(), FixedPlace.longitude()), 12f);
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(status));
    }

    /**
     * This jumps at once, just as setMapStatus does, with no animation, unlike the Baidu SDK,
     * which moves the camera gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(status));
    }

    void setStatusQuietly(MapStatus newStatus) {
        status = newStatus;
        view.invalidate();
    }

    void moveTo(final MapStatus newStatus) {
        status = newStatus;
        view.invalidate();
        final OnMapStatusChangeListener listener = onMapStatusChangeListener;
        if (listener != null) {
            // Start, change and finish all arrive together in one posted task after the status has
            // already changed, unlike the SDK, which reports the start before the camera moves.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapStatusChangeStart(newStatus);
                    listener.onMapStatusChange(newStatus);
                    listener.onMapStatusChangeFinish(newStatus);
                }
            });
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    List<Overlay> getOverlays() {
        return overlays;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            // This fires on the view's next main-thread pass with no tiles to wait for, whereas
            // the SDK waits until the map has loaded.
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
        view.invalidate();
    }

    MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.invalidate();
    }

    MyLocationData getMyLocationData() {
        return myLocationData;
    }
}
