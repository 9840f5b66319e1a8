/*
 * One member of a group's member list, holding the company name and type, avatar path, member id,
 * order number, nickname and sex. All are strings with getters and no setters.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class GroupMemberItem extends Item {

    private String companyName;
    private String headFilePath;
    private String lovecompanyType;
    private String memberId;
    private String ordernumber;
    private String petName;
    private String sex;

    /**
     * Fields stay null after construction until they are filled from outside.
     */
    public GroupMemberItem() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public String getLovecompanyType() {
        return lovecompanyType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPetName() {
        return petName;
    }

    public String getSex() {
        return sex;
    }

}
