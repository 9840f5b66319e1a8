/*
 * List item with a company's name and description strings, both readable only, so this class never
 * changes them.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CompayInsideInfo extends Item {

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
