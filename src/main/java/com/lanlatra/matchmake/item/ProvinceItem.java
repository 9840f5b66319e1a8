/*
 * List item carrying one province name string, read through getProvince.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class ProvinceItem extends Item {

    private String province;

    public ProvinceItem() {
    }

    public String getProvince() {
        return province;
    }

}
