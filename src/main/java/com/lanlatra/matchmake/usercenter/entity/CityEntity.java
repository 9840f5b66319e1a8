/*
 * Holds a city name, its int ID and the parent's fatherID, each marked @DatabaseField for the
 * renneza db layer, with the two ints declared as integer columns.
 */
package com.lanlatra.matchmake.usercenter.entity;

import com.renneza.db.DatabaseField;

import java.io.Serializable;

public class CityEntity implements Serializable {

    @DatabaseField
    private String city;
    @DatabaseField(dataType = DatabaseField.DataType.INTERGER)
    private int cityID;
    /**
     * Only read here; no setter is declared, so code that fills the object through setters leaves
     * it 0.
     */
    @DatabaseField(dataType = DatabaseField.DataType.INTERGER)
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
