// Stand-in for the city picker (com.lljjcoder), not served: a city and its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A city whose districts sit in cityList; toString gives the bare name.
 */
public class CityBean {
    private String id;
    private String name;

    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    public CityBean() {
    }

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
