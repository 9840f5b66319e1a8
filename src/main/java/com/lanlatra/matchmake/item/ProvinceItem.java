package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class ProvinceItem implements Serializable {

    private String province;

    public ProvinceItem() {
    }

    public String getProvince() {
        return province;
    }

}
