// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: an icon for a marker or the location layer.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
