package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CityItem implements Serializable {

    private String city;

    public CityItem() {
    }

    public String getCity() {
        return city;
    }

}
