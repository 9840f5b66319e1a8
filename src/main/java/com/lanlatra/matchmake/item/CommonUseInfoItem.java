/*
 * List item carrying one common-use name string, read only through getCommonName.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CommonUseInfoItem extends Item {

    private String commonName;

    public CommonUseInfoItem() {
    }

    public String getCommonName() {
        return commonName;
    }

}
