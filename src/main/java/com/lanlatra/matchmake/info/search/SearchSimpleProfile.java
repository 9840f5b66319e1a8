/*
 * Holds one searched member's short profile as serializable strings, covering age, education,
 * avatar path, company, nickname, sex and status. Every field has a getter and no setter, so this
 * class's own code never writes them.
 */
package com.lanlatra.matchmake.info.search;

import java.io.Serializable;

public class SearchSimpleProfile implements Serializable {

    private String age;
    private String edu;
    private String headFilePath;
    private String loveCompanyName;
    private String loveCompanyType;
    private String memberId;
    private String ordernumber;
    private String petName;
    private String sex;
    private String status;

    /**
     * Leaves every field null until something outside the class fills it.
     */
    public SearchSimpleProfile() {
    }

    public String getAge() {
        return age;
    }

    public String getEdu() {
        return edu;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public String getLoveCompanyType() {
        return loveCompanyType;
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

    public String getStatus() {
        return status;
    }

}
