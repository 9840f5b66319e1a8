/*
 * A Serializable pair of a street name and its int ID with getters and setters; after the no-arg
 * constructor they are null and 0.
 */
package com.lanlatra.matchmake.usercenter.entity;

import java.io.Serializable;

public class StreetEntity implements Serializable {

    private String street;
    private int streetID;

    public StreetEntity() {
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getStreetID() {
        return streetID;
    }

    public void setStreetID(int streetID) {
        this.streetID = streetID;
    }

}
