/*
 * Serializable latitude and longitude pair held as Strings, with getters and setters; no parsing
 * or range check happens here.
 */
package com.lanlatra.matchmake.common.bean.map;

import java.io.Serializable;

public class Location implements Serializable {

    private String lat;
    private String lng;

    public Location() {
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

}
