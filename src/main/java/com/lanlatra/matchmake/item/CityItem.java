/*
 * List item carrying one city name string, read through getCity.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CityItem extends Item {

    private String city;

    public CityItem() {
    }

    public String getCity() {
        return city;
    }

}
