// Stand-in for the city picker (com.lljjcoder), not served: a province and its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A province whose cities sit in a replaceable list; toString gives the name.
 */
public class ProvinceBean {
    private String id;
    private String name;

    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public ProvinceBean() {
    }

    public ProvinceBean(String id, String name) {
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
