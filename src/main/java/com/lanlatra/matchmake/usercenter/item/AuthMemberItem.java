/*
 * A read-only member profile with portrait address, credentials, real name and nickname, two phone
 * numbers, department and sex. It has getters only, so the class itself never assigns any field.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class AuthMemberItem implements Serializable {

    private String portraitUrl;
    private String credentials;
    private String realName;
    private String nickname;
    private String mobilePhone;
    private String telephone;
    private String departmentName;
    /**
     * Kept as an int code rather than text.
     */
    private int sex;

    public AuthMemberItem() {
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getCredentials() {
        return credentials;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getSex() {
        return sex;
    }

}
