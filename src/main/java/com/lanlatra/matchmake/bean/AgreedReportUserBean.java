/*
 * A serializable record for a user in an activity report: profile data such as age, job, income,
 * height, portrait and company, plus VIP, matchmaker and report values and the activity id. Each
 * accessor only reads or writes its field, with no logic between them. Because the class
 * implements Serializable, its field values can go through standard Java serialization.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class AgreedReportUserBean implements Serializable{

    /**
     * age, JobType, cityCode and companyType have getters but no setters in this class, so they
     * hold 0 or null unless their fields are filled without going through the accessors.
     */
    private int age;
    private String JobType;
    private String cityCode;
    private String companyType;
    private String income;
    private int matchmakerStatus;
    private int publicMatchmakerStatus;
    private String companyName;
    private String marriageHistory;
    private String companyNameH5;
    private int isVIPUser;
    private String house;
    private int reportType;
    private String nickname;
    private String activeNumber;
    private String id;
    private String height;
    private String portraitUrl;
    private int sex;
    private String userId;
    private String memberNo;
    private String outlineActiveId; // 活动Id
    private String edu;
    /**
     * isSendMessage is read by both isSendMessage() and isIsSendMessage(), and only
     * setIsSendMessage writes it.
     */
    private boolean isSendMessage;

    /**
     * The portraitShowStatus field that these accessors use is declared just below; where it sits
     * makes no difference, because it has no initialiser.
     */
    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    private String  portraitShowStatus;
    private boolean isFocus;
    /**
     * isConcernToMe has a getter and no setter, so nothing in this class changes it from false.
     */
    private boolean  isConcernToMe;
    /**
     * isCompanyAuth also has two readers, isCompanyAuth() and isIsCompanyAuth(), and one writer,
     * setIsCompanyAuth.
     */
    private boolean  isCompanyAuth;

    public boolean isCompanyAuth() {
        return isCompanyAuth;
    }

    public boolean isSendMessage() {
        return isSendMessage;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * The setter for isFocus is named setFocus, pairing with isFocus(), rather than using the
     * setIs form of the other boolean setters.
     */
    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isConcernToMe() {
        return isConcernToMe;
    }

    public int getAge() {
        return age;
    }

    public String getJobType() {
        return JobType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(int matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    public int getPublicMatchmakerStatus() {
        return publicMatchmakerStatus;
    }

    public void setPublicMatchmakerStatus(int publicMatchmakerStatus) {
        this.publicMatchmakerStatus = publicMatchmakerStatus;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it or call toString to use it
     * as text. getCompanyNameH5, getHouse and getActiveNumber work the same way, and a null field
     * comes back as null.
     */
    public Object getCompanyName() {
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

    public Object getCompanyNameH5() {
        return companyNameH5;
    }

    public void setCompanyNameH5(String companyNameH5) {
        this.companyNameH5 = companyNameH5;
    }

    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public Object getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Object getActiveNumber() {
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

    /**
     * isCompanyAdmin and the two OrderBy ints are declared next to their accessors and default to
     * 0.
     */
    private int isCompanyAdmin;

    public int getIsCompanyAdmin() {
        return isCompanyAdmin;
    }

    public void setIsCompanyAdmin(int isCompanyAdmin) {
        this.isCompanyAdmin = isCompanyAdmin;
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

    /**
     * Plain ints read and written by the accessors above; nothing in this class sorts by them.
     */
    private int portraitUrlOrderBy;
    private int anumberOrderBy;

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
