/*
 * A Serializable member record of 23 fields read through getters, with setters for nine of them:
 * adminStatus, makeFriendStatus, nickname, openCompanyPackageStatus, title, type, userName, delete
 * and credentials. The class itself never assigns the other fields. Every field but delete has a
 * getter.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class MemberItem implements Serializable {

    /**
     * An int code; no meaning for its values appears in this class.
     */
    private int adminStatus;
    private String id;
    /**
     * isCompanyAdmin, isCompanyShow and isCompanySearch are int flags rather than booleans, so
     * tests on them compare numbers.
     */
    private int isCompanyAdmin;
    private int isCompanyShow;
    private int makeFriendStatus;
    private String memberNo;
    private String nickname;
    /**
     * A string, unlike the int status fields, so its values compare as text.
     */
    private String openCompanyPackageStatus;
    private String portraitUrl;
    private String title;
    private String type;
    private String userName;
    /**
     * Write-only: setDelete exists but there is no getter, so nothing in this class reads it back.
     */
    private boolean delete;
    /**
     * Age is held as a string, not a number.
     */
    private String age;
    private int companyNameStatus;
    private String credentials;
    private String departmentName;
    private int isCompanySearch;
    private String realName;
    /**
     * The field and its getter keep the underscore, as in getSex_name.
     */
    private String sex_name;
    private String telephone;
    private String workEmail;
    private String headFilePath;

    public MemberItem() {
    }

    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public String getId() {
        return id;
    }

    public int getIsCompanyAdmin() {
        return isCompanyAdmin;
    }

    public int getIsCompanyShow() {
        return isCompanyShow;
    }

    public int getMakeFriendStatus() {
        return makeFriendStatus;
    }

    public void setMakeFriendStatus(int makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenCompanyPackageStatus() {
        return openCompanyPackageStatus;
    }

    public void setOpenCompanyPackageStatus(String openCompanyPackageStatus) {
        this.openCompanyPackageStatus = openCompanyPackageStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getAge() {
        return age;
    }

    public int getCompanyNameStatus() {
        return companyNameStatus;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getIsCompanySearch() {
        return isCompanySearch;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex_name() {
        return sex_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

}
