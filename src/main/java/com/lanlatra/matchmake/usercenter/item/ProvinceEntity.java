/*
 * A province name and int ID with getters and setters, marked @DatabaseField so the renneza db
 * layer stores them, with the ID declared as an integer column.
 */
package com.lanlatra.matchmake.usercenter.item;

import com.renneza.db.DatabaseField;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {

    @DatabaseField
    private String province;
    @DatabaseField(dataType = DatabaseField.DataType.INTERGER)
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
