package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {

    private String province;
    private int provinceID;

    public ProvinceEntity() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

}
