/*
 * Holds one province as plain serializable data: a string code and name, and the list of its
 * cities, each a nested bean with an int code and a name; nothing here checks or fills in the
 * values.
 */
package com.lanlatra.matchmake.hn.vendor.item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of the matchmaker service areas, with its cities.
 */
public class HnProvinceItem implements Serializable {
    /** 省份编码 */
    private String provinceCode;
    /** 省份名称 */
    private String provinceName;
    /** 城市列表 */
    private ArrayList<CityListBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns the list field itself, so changes made through it show in this item; it is null
     * until setCityList is called.
     */
    public ArrayList<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * A city of the province.
     */
    public static class CityListBean implements Serializable {
        /** 城市编码 */
        private int cityCode;
        /** 城市名称 */
        private String cityName;

        public int getCityCode() {
            return cityCode;
        }

        /**
         * City codes are ints while the province code is a String, so a code read as text has to
         * be parsed before it is set here.
         */
        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
