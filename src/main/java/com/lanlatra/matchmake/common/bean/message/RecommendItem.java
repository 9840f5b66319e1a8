/*
 * Serializable profile summary for a recommended person: age, company name, company type, company
 * auth status, education, portrait address and nickname. Every field except nickname has both a
 * getter and a setter.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class RecommendItem implements Serializable {

    /**
     * age is stored as a String, so it is shown as given and never checked as a number.
     */
    private String age;
    /**
     * The only int field; it reads 0 when never set.
     */
    private int companyAuthStatus;
    private String companyName;
    private String companyType;
    private String edu;
    private String portraitUrl;
    /**
     * nickname can be set, but no getter reads it back in this class.
     */
    private String nickname;

    public RecommendItem() {
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    public void setCompanyAuthStatus(int companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
