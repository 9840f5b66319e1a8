/*
 * Serializable company group detail holding a description, a name, a huanxinId, a user id, a join
 * flag, a company name and a list of joined company names. Only groupName has a setter, so it is
 * the one field callers can change. The rest stay null, or false for join, unless filled from
 * outside.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;
import java.util.List;

public class CompanyGroupDetail implements Serializable {

    private String groupDesc;
    private String groupName;
    private String huanxinId;
    private String userId;
    private boolean join;
    private String companyName;
    private List<String> joinCompanyNameList;

    public CompanyGroupDetail() {
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isJoin() {
        return join;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<String> getJoinCompanyNameList() {
        return joinCompanyNameList;
    }

}
