/*
 * Serializable company entry with id, name and logo address, all Strings exposed through getters
 * only.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class RegularCompany implements Serializable {

    private String companyId;
    private String companyName;
    private String logoUrl;

    public RegularCompany() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

}
