/*
 * One member in the recommend and search lists held by UserlotLuckItem. It carries profile details
 * such as location codes, company, distance, education, avatar, height, hobbies, last login time,
 * requirements, tag, nickname and status, every one a string. focusId alone can be changed after
 * filling; all other fields are read-only.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class LotLuckItem extends Item {

    private String age;
    private String city_code;
    private String companyName;
    /**
     * The distance is a string, so numeric sorting or formatting needs parsing first.
     */
    private String distance;
    private String edu;
    private String focusId;
    private String headFilePath;
    private String height;
    private String hobbys;
    private String id;
    private String lastLoginTime;
    private String loveCompanyType;
    private String materRequirement;
    private String myTag;
    private String petName;
    private String province_code;
    private String status;

    public LotLuckItem() {
    }

    public String getAge() {
        return age;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDistance() {
        return distance;
    }

    public String getEdu() {
        return edu;
    }

    public String getFocusId() {
        return focusId;
    }

    /**
     * The only setter in this class, so focusId is the one field a holder of the item can change
     * in place.
     */
    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public String getHeight() {
        return height;
    }

    public String getHobbys() {
        return hobbys;
    }

    public String getId() {
        return id;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoveCompanyType() {
        return loveCompanyType;
    }

    public String getMaterRequirement() {
        return materRequirement;
    }

    public String getMyTag() {
        return myTag;
    }

    public String getPetName() {
        return petName;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getStatus() {
        return status;
    }

}
