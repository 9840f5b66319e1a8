// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: something drawn on the map.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
