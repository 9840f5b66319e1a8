package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CommonUseInfoItem implements Serializable {

    private String commonName;

    public CommonUseInfoItem() {
    }

    public String getCommonName() {
        return commonName;
    }

}
