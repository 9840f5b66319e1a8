/*
 * Holds one user's profile and company details as plain mutable fields, each read and written only
 * through its own getter and setter, with no validation, conversion or defaults beyond Java's own.
 * Status flags are mixed in type: some are int codes whose meanings sit beside the fields, one is
 * a boolean and others are Strings, so callers must compare each with values of the matching type.
 * The class implements Serializable, and every field is a String or a primitive, so an instance
 * can be written out whole through Java serialization.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class TimelineUserMapBean implements Serializable {
    private String userId;//用户id（用户id）
    private String portraitUrl;//头像(用户头像)
    /**
     * Kept as a String, so the visibility codes listed beside it must be compared as text such as
     * "1", not as ints; the same holds for isParentAccount below.
     */
    private String portraitShowStatus;//头像可见性(用户头像可见性：1:所有人可见,0:仅自己可见,默认值为1)
    private String isParentAccount;//用录像账号类型(用户录像账号类型：1父母用户)
    /**
     * A primitive int, so a bean on which this was never set reads 0, which the listed codes treat
     * as non-member; the same zero default applies to sex, age, matchmakerStatus and
     * companyAdminStatus, and for sex a 0 matches neither 1 nor 2.
     */
    private int isVIPUser;//用户会员身份(用户会员身份：0非会员1会员 ）
    private int sex;//性别(性别 1男 2女)
    private String nickname;//昵称(昵称)
    private String edu;//教育经历配置字典(edu%教育经历配置字典编码)
    private int age;//年龄(用户年龄)
    private String firstJobType;//第一行业
    private String secondJobType;//第二行业
    private int matchmakerStatus;//媒人状态(媒人状态 1媒人)
    private String companyId;//企业id(企业id)
    private String companyType;//企业性质配置字典(查询企业性质配置字典定义)
    private String companyName;//企业名称
    /**
     * A primitive boolean, so it reads false until set; because its getter is isIsCompanyAuth,
     * JavaBeans introspection derives the property name isCompanyAuth from the accessor pair.
     */
    private boolean isCompanyAuth;//企业认证状态(企业认证状态)
    private String companyIndustry;//企业行业
    private int companyAdminStatus;//企业管理员状态(企业管理员状态 1管理员)
    private String userHeadIcon;
    private String cityCode;
    private String portraitBoxPic;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPortraitBoxPic() {
        return portraitBoxPic;
    }

    public void setPortraitBoxPic(String portraitBoxPic) {
        this.portraitBoxPic = portraitBoxPic;
    }

    public int getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(int matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    /**
     * Named isIsCompanyAuth rather than getIsCompanyAuth because the field is a primitive boolean;
     * changing this name changes the property name that bean-based tools see.
     */
    public boolean isIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the raw membership code rather than a boolean, so a check for membership compares
     * the result with 1.
     */
    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFirstJobType() {
        return firstJobType;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    public String getIsParentAccount() {
        return isParentAccount;
    }

    public void setIsParentAccount(String isParentAccount) {
        this.isParentAccount = isParentAccount;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public void setCompanyAdminStatus(int companyAdminStatus) {
        this.companyAdminStatus = companyAdminStatus;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSecondJobType() {
        return secondJobType;
    }

    public void setSecondJobType(String secondJobType) {
        this.secondJobType = secondJobType;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }
}
