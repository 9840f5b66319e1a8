package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CompayInsideInfo implements Serializable {

    private String companyName;
    private String description;

    public CompayInsideInfo() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDescription() {
        return description;
    }

}
