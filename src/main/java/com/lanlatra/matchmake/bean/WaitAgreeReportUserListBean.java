/*
 * Carries one matched user's profile for a list that awaits consent: identity, portrait, facts
 * such as age, sex, height and education, work details, and several integer status codes. It is a
 * plain Serializable data holder with no logic, and every member is either a field or an accessor
 * that reads or writes one directly. Five fields, agree, age, companyType, jobType and cityCode,
 * have getters but no setters, so only code that writes fields directly, such as a deserializer,
 * can fill them. Every other field has a getter and setter pair.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

/**
 * 等待同意的匹配用户
 */
public class WaitAgreeReportUserListBean implements Serializable {

    /**
     * No setter exists, so the value arrives only through direct field writes, and it stays false
     * when nothing supplies it.
     */
    private boolean agree;//是否有权限查看用户的详细信息

    /**
     * Getter only, like agree; as an int it reads 0 when never set, which cannot be told apart
     * from a real age of 0.
     */
    private int age;

    /**
     * 公司行业
     */
    private String companyType;

    /**
     * 职业
     */
    private String jobType;

    /**
     * id
     */
    private String id;
    /**
     * userId
     */
    private String userId;
    /**
     * memberNo
     */
    private String memberNo;
    /**
     * portraitUrl
     */
    private String portraitUrl;
    /**
     * nickname
     */
    private String nickname;
    /**
     * sex
     */
    private int sex;
    /**
     * outlineActiveId
     */
    private String outlineActiveId;
    /**
     * cityCode
     */
    private String cityCode;

    /**
     * As an int field it starts at 0, so a record whose value was never supplied reads as
     * unhandled; any value other than 0, 1 or 2 matches none of the three states.
     */
    private int passFlag; //未处理：0，同意：1，拒绝：2

    /**
     * The field this returns is declared further down, which Java allows because methods may use
     * fields declared anywhere in the class.
     */
    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    private String portraitShowStatus;//照片显示状态

    public int getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(int passFlag) {
        this.passFlag = passFlag;
    }

    public boolean isAgree() {
        return agree;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getJobType() {
        return jobType;
    }

    public int getAge() {
        return age;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Kept as text, like height and house, so no numeric range or unit is checked here.
     */
    private String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }


    private int matchmakerStatus; //匹配师类型

    public int getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(int matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    /**
     * A separate code from matchmakerStatus; nothing in this class relates the two, so each must
     * be read on its own.
     */
    private int publicMatchmakerStatus;

    public int getPublicMatchmakerStatus() {
        return publicMatchmakerStatus;
    }

    public void setPublicMatchmakerStatus(int publicMatchmakerStatus) {
        this.publicMatchmakerStatus = publicMatchmakerStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    private String marriageHistory;//婚姻状况

    public String getCompanyNameH5() {
        return companyNameH5;
    }

    public void setCompanyNameH5(String companyNameH5) {
        this.companyNameH5 = companyNameH5;
    }

    /**
     * companyName and companyNameH5 are independent strings; nothing here derives one from the
     * other or keeps them in step.
     */
    private  String companyName;
    private  String companyNameH5;

    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    /**
     * An int code rather than a boolean, so any value passes through unchanged, and an unsupplied
     * value reads as 0.
     */
    private  int isVIPUser;

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    private String house;
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * reportType and the two ordering ints declared below default to 0 when no value is supplied.
     */
    private int reportType;
    /**
     * portraitUrlOrderBy
     */
    private int portraitUrlOrderBy;
    /**
     * anumberOrderBy
     */
    private int anumberOrderBy;
    /**
     * height
     */
    private String height;
    /**
     * edu
     */
    private String edu;
    /**
     * activeNumber
     */
    private String activeNumber;
    /**
     * isCompanyAuth
     */
    private boolean isCompanyAuth;//公司认证

    /**
     * Under JavaBeans naming the accessor isIsSendMessage maps to a property called isSendMessage,
     * which matches this field; renaming only one side breaks that match.
     */
    private boolean isSendMessage;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActiveNumber() {
        return activeNumber;
    }

    public void setActiveNumber(String activeNumber) {
        this.activeNumber = activeNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Same double prefix as isIsSendMessage, so the bean property name equals the field name
     * isCompanyAuth.
     */
    public boolean isIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public int getPortraitUrlOrderBy() {
        return portraitUrlOrderBy;
    }

    public void setPortraitUrlOrderBy(int portraitUrlOrderBy) {
        this.portraitUrlOrderBy = portraitUrlOrderBy;
    }

    public int getAnumberOrderBy() {
        return anumberOrderBy;
    }

    public void setAnumberOrderBy(int anumberOrderBy) {
        this.anumberOrderBy = anumberOrderBy;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public boolean isIsSendMessage() {
        return isSendMessage;
    }

    public void setIsSendMessage(boolean isSendMessage) {
        this.isSendMessage = isSendMessage;
    }
}
