/*
 * Serializable record of a personal service with expiry date, package name and state, all Strings
 * with getters only and no parsing of the date.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class PersonService implements Serializable {

    private String expiryDate;
    private String personalPackageName;
    private String state;

    public PersonService() {
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPersonalPackageName() {
        return personalPackageName;
    }

    public String getState() {
        return state;
    }

}
