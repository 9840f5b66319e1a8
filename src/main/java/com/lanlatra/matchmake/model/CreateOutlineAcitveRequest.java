/*
 * Carries every field the createOutlineAcitve.do call needs; the constructor fixes url to that
 * path under WebUrl.WEB_BASE_ADDRESS. Callers fill fields one by one through setters, and nothing
 * here checks them or ties them together, so times, coordinates, fees and id lists travel as the
 * Strings given. The int fields sexLimit, activeType, identityType and synchronizationFlag stay 0
 * when their setters are never called, and the String fields stay null. Of all the fields, only
 * userToken carries @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class CreateOutlineAcitveRequest extends IHttpRequest {

    public CreateOutlineAcitveRequest() {
        // Each new instance targets the same endpoint; callers only supply field values.
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/createOutlineAcitve.do";
    }

    @EncryptField
    private String userToken;

    /**
     * This one String holds every company id; any list of ids has to be packed into it before the
     * call.
     */
    private String companyIds;

    /**
     * The coordinates are Strings, so no numeric parsing or range check is done on longitude or
     * latitude here.
     */
    private String longitude;

    private String latitude;

    /**
     * This int is read and written through getSex_limit and setSex_limit, not through accessors
     * named after the field. It is separate from the String sex field further down.
     */
    private int sexLimit;

    /**
     * The fee description is kept apart from activeFee, so text and amount can be set
     * independently.
     */
    private String activeFeeDescription;

    public String getActiveFeeDescription() {
        return activeFeeDescription;
    }

    public void setActiveFeeDescription(String activeFeeDescription) {
        this.activeFeeDescription = activeFeeDescription;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getSex_limit() {
        return sexLimit;
    }

    /**
     * Any int is stored as given; 0 goes out if this setter is never called.
     */
    public void setSex_limit(int sexLimit) {
        this.sexLimit = sexLimit;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 性别
     */
    private String sex;

    /**
     * 会动名称
     */
    private String activeName;

    /**
     * 活动封面
     */
    private String activeCover;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 省份编号
     */
    private String provinceCode;

    /**
     * 城市编号
     */
    private String cityCode;

    /**
     * 地址
     */
    private String address;

    /**
     * 活动类型
     */
    private int activeType;

    /**
     * 身份限制
     */
    private int identityType;

    /**
     * 简介
     */
    private String description;

    /**
     * 费用
     */
    private String activeFee;

    /**
     * 相册
     */
    private String activePics;

    /**
     * 好友ids
     */
    private String friendIds;

    /**
     * 同步到企业
     */
    private int synchronizationFlag;

    /**
     * 过期时间
     */
    private String expiryDate;

    /**
     * This writes the String sex field only; the int sexLimit set by setSex_limit is untouched.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    /**
     * Start and end times are plain Strings, so nothing checks their format or that the start
     * comes before the end.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * No range check is made, so any int is kept as the activity type.
     */
    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    /**
     * Like activeType, any int is accepted, and the default is 0 when unset.
     */
    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The fee stays a String, so no parsing, rounding or currency handling happens in this class.
     */
    public void setActiveFee(String activeFee) {
        this.activeFee = activeFee;
    }

    /**
     * All album pictures go in this one String value.
     */
    public void setActivePics(String activePics) {
        this.activePics = activePics;
    }

    /**
     * Friend ids share one String, in the same way as companyIds.
     */
    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * The expiry date is a String set independently of startTime and endTime; no ordering between
     * them is enforced.
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getSynchronizationFlag() {
        return synchronizationFlag;
    }

    /**
     * The flag is an int rather than a boolean, and it is 0 when this is never called.
     */
    public void setSynchronizationFlag(int synchronizationFlag) {
        this.synchronizationFlag = synchronizationFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getSex() {
        return sex;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    public int getActiveType() {
        return activeType;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getDescription() {
        return description;
    }

    public String getActiveFee() {
        return activeFee;
    }

    public String getActivePics() {
        return activePics;
    }

    public String getFriendIds() {
        return friendIds;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
