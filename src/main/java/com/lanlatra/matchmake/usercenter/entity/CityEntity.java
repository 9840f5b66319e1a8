package com.lanlatra.matchmake.usercenter.entity;

import java.io.Serializable;

public class CityEntity implements Serializable {

    private String city;
    private int cityID;
    private int fatherID;

    public CityEntity() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getFatherID() {
        return fatherID;
    }

}
