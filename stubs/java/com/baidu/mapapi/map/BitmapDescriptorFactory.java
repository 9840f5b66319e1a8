// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: makes icons from resources.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
