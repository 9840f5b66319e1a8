/*
 * Holds one read-only manager name; CompanyItem keeps these in its masterManagerList.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class ManagerInfo implements Serializable {

    private String managerName;

    public ManagerInfo() {
    }

    public String getManagerName() {
        return managerName;
    }

}
