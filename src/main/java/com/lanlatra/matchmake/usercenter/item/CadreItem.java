/*
 * A read-only location record for a cadre: the cadre's name plus code and name strings for
 * province, city, area and street, each with a getter only.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class CadreItem implements Serializable {

    /**
     * Codes are strings here, unlike the int IDs in AreaEntity, CityEntity, StreetEntity and
     * ProvinceEntity, so matching them against those IDs needs a conversion.
     */
    private String areaCode;
    private String areaName;
    private String cadreName;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String streetCode;
    private String streetName;

    public CadreItem() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCadreName() {
        return cadreName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

}
