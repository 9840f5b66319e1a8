/*
 * A Serializable pair of an area name and its int ID, filled through setters; the no-arg
 * constructor leaves the name null and the ID 0.
 */
package com.lanlatra.matchmake.usercenter.entity;

import java.io.Serializable;

public class AreaEntity implements Serializable {

    private String area;
    private int areaID;

    public AreaEntity() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

}
