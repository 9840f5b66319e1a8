// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: converts between map positions and screen points (Web Mercator at the current zoom, centred on the view).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180) / 360 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    /**
     * Positions are projected with plain Web Mercator here, unlike the Baidu SDK, whose maps use
     * its own BD-09 coordinates and projection, so screen points can differ from the real map's.
     */
    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom);
        double x = worldX(latLng.longitude, scale) - worldX(status.target.longitude, scale) + map.view.getWidth() / 2.0;
        double y = worldY(latLng.latitude, scale) - worldY(status.target.latitude, scale) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom);
        double wx = worldX(status.target.longitude, scale) + point.x - map.view.getWidth() / 2.0;
        double wy = worldY(status.target.latitude, scale) + point.y - map.view.getHeight() / 2.0;
        double longitude = wx / scale * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
