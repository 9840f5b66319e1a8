// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: the map view. With no map tiles here it draws a plain
// background with a grid of meridians and parallels, the markers and the "my location" point, projected at
// the camera's zoom. A tap reports its position to the map-click listener; a drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint gridPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF5F3EF);
        gridPaint.setColor(0xFFDDD8CF);
        gridPaint.setStrokeWidth(1f);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This method and the two control switches below only store a flag that nothing reads, so no
     * logo, scale bar or zoom buttons are drawn, unlike the Baidu SDK.
     */
    public void setLogoPosition(LogoPosition position) {
        this.logoPosition = position;
    }

    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    private Bitmap bitmapOf(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.bitmap == null && descriptor.resourceId != 0) {
            try {
                descriptor.bitmap = BitmapFactory.decodeResource(getResources(), descriptor.resourceId);
            } catch (RuntimeException e) {
                descriptor.bitmap = null;
            }
        }
        return descriptor.bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        MapStatus status = map.getMapStatus();
        double step = 360 / Math.pow(2, Math.max(0, Math.round(status.zoom) - 2));
        LatLng topLeft = map.getProjection().fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = map.getProjection().fromScreenLocation(new Point(getWidth(), getHeight()));
        for (double lng = Math.floor(topLeft.longitude / step) * step; lng <= bottomRight.longitude; lng += step) {
            float x = map.getProjection().toScreenLocation(new LatLng(status.target.latitude, lng)).x;
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
            float y = map.getProjection().toScreenLocation(new LatLng(lat, status.target.longitude)).y;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay.options instanceof MarkerOptions)) {
                continue;
            }
            MarkerOptions marker = (MarkerOptions) overlay.options;
            if (marker.position == null) {
                continue;
            }
            Point p = map.getProjection().toScreenLocation(marker.position);
            Bitmap icon = bitmapOf(marker.icon);
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.anchorX, p.y - icon.getHeight() * marker.anchorY, null);
            } else {
                dotPaint.setColor(0xFFE84E40);
                canvas.drawCircle(p.x, p.y, 12, dotPaint);
            }
        }
        MyLocationData data = map.getMyLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            Point p = map.getProjection().toScreenLocation(new LatLng(data.latitude, data.longitude));
            MyLocationConfiguration config = map.getMyLocationConfiguration();
            Bitmap icon = config == null ? null : bitmapOf(config.customMarker);
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                dotPaint.setColor(0xFF1E90FF);
                canvas.drawCircle(p.x, p.y, 10, dotPaint);
            }
        }
    }

    /**
     * Only one-finger taps and drags are handled; a pinch does not zoom, unlike the SDK.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    dragging = true;
                    Point centre = new Point((int) (getWidth() / 2f - (event.getX() - downX)), (int) (getHeight() / 2f - (event.getY() - downY)));
                    LatLng target = map.getProjection().fromScreenLocation(centre);
                    downX = event.getX();
                    downY = event.getY();
                    // Panning here doesn't tell the status listener, which hears of the drag only
                    // once, on release, whereas the SDK reports changes during the gesture.
                    map.setStatusQuietly(new MapStatus(target, map.getMapStatus().zoom));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.moveTo(map.getMapStatus());
                } else if (map.getOnMapClickListener() != null) {
                    // Every tap counts as a map click, and onMapPoiClick is never called, unlike
                    // the SDK when a labelled place is tapped.
                    map.getOnMapClickListener().onMapClick(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
