/*
 * Carries one user entry in a follow relationship: profile, company, job, location, chat and group
 * fields, plus flags for whether each side follows the other. The accessors store and return
 * values directly, except getCompanytype, which chooses between two company type fields whose
 * names differ only in case. concernType and groupNickName have getters but no setters here.
 */
package com.lanlatra.matchmake.bean;

import android.text.TextUtils;

public class AttentionBean {

    private String userId;
    private String portraitUrl;
    private int sex;
    private String nickName;
    private int companyAdminStatus;
    private int isJoinGroup;//是否加入该公司群组
    private String groupNickName;
    private String huanxinId;
    private int isCompanyAdmin;//是否绑定公司管理员
    private int likeCount;

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    /**
     * Used by the accessors above; declaring it after them changes nothing, because it has no
     * initialiser.
     */
    private String  portraitShowStatus;

    public int getIsCompanyAdmin() {
        return isCompanyAdmin;
    }

    public void setIsCompanyAdmin(int isCompanyAdmin) {
        this.isCompanyAdmin = isCompanyAdmin;
    }

    public String getFocusType() {
        return focusType;
    }

    public void setFocusType(String focusType) {
        this.focusType = focusType;
    }

    public String getConcernToMeType() {
        return concernToMeType;
    }

    public void setConcernToMeType(String concernToMeType) {
        this.concernToMeType = concernToMeType;
    }

    /**
     * concernType is an int that is read here but never assigned in this class, so it is 0 unless
     * set without going through the accessors. focusType and concernToMeType are separate String
     * fields.
     */
    public int getConcernType() {
        return concernType;
    }

    private String secondJobType;
    private int age;
    private String edu;
    private boolean isConcernToMe;
    private String companyId;
    private String companyName;
    private String firstJobType;
    /**
     * companyType differs only in case from companytype below. It has no getter or setter of its
     * own and is reached only as the fallback inside getCompanytype.
     */
    private String companyType;
    private String provinceCode;
    private String cityCode;
    private int concernType;
    private String  focusType;
    private String  concernToMeType;
    private boolean isConcern;


    /**
     * No setter exists for groupNickName, so this returns null unless the field is filled without
     * going through the accessors.
     */
    public String getGroupNickName() {
        return groupNickName;
    }



    /**
     * Prefers companytype and falls back to companyType when it is null or empty, since
     * TextUtils.isEmpty checks for both. For example, companytype "" with companyType "A" gives
     * "A"; companytype "B" gives "B" whatever companyType holds; both null gives null.
     */
    public String getCompanytype() {
        return TextUtils.isEmpty(companytype) ? companyType : companytype;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
    }

    /**
     * Only setCompanytype writes this field; an empty string here has the same effect in the
     * getter as null.
     */
    private String companytype;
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

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public void setCompanyAdminStatus(int companyAdminStatus) {
        this.companyAdminStatus = companyAdminStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public int getIsJoinGroup() {
        return isJoinGroup;
    }

    public void setIsJoinGroup(int isJoinGroup) {
        this.isJoinGroup = isJoinGroup;
    }


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getFirstJobType() {
        return firstJobType;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }


    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isIsConcern() {
        return isConcern;
    }

    public void setIsConcern(boolean isConcern) {
        this.isConcern = isConcern;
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


    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public boolean isIsConcernToMe() {
        return isConcernToMe;
    }

    public void setIsConcernToMe(boolean isConcernToMe) {
        this.isConcernToMe = isConcernToMe;
    }

    /**
     * likeCount is a plain int with no bounds check; any value set is returned unchanged.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
