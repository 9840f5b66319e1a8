/*
 * Holds one activity record as a plain data bean that ObjectBox can store and that Java
 * serialization can carry whole. Each value sits in a private field with plain getters and setters
 * that only read or assign, and isFullTextShow is the only field given a starting value. The long
 * ids is the database key and is separate from the text id. Many flags, times, coordinates and
 * amounts are kept as strings, so callers must parse them or compare them by value.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox stores each non-transient field as a property. Because the class is also Serializable
 * with no serialVersionUID declared, the default one is derived from the class shape. Adding,
 * removing or renaming a field therefore changes both the stored schema and the serialized form.
 */
@Entity
public class ActiveItem implements Serializable{

    /**
     * With assignable = true, the key comes from whatever the code puts in ids rather than only
     * from ObjectBox. Putting a second object with the same ids value replaces the stored one. The
     * field is package-private with no accessors, so only code in this package, including
     * ObjectBox's generated code, reads or writes it.
     */
    @Id(assignable = true)
    long ids;

    /**
     * Text identifier, independent of the numeric ids key. No setter is declared, so no method
     * here changes it.
     */
    private String id;
    private String coding;
    private String address;
    private String activeCover;
    private String activeName;
    /**
     * Start and end times are raw text. Comparing them as strings orders them correctly only if
     * every value uses the same fixed-width format, so parse them before doing date arithmetic.
     */
    private String startTime;
    /**
     * status and the flag-like fields isEnd, isInCheck and notunderway are strings. Test them with
     * a constant first, such as "1".equals(status), because == compares references and calling
     * equals on a null field throws.
     */
    private String status;
    private String endTime;
    private String createName;
    private String outlineActiveId;
    private String expiryDate;//订单支付过期时间
    private String activePics;
    private String cityName;
    private String cityCode;
    private String provinceName;
    /**
     * The fee is text and stays null until it is set, so check for null and parse it before any
     * arithmetic.
     */
    private String activeFee;
    private String description;
    /**
     * Latitude and longitude are strings. Double.parseDouble throws NullPointerException on null
     * and NumberFormatException on an empty string, so guard both cases before converting.
     */
    private String latitude;
    private String longitude;
    /**
     * Primitive ints like this one read 0 when never assigned, so 0 cannot be told apart from an
     * absent value.
     */
    private int sexLimit;
    private int reportCount;
    private int allReportCount;
    private int identityType;
    private int activeType;
    private String isEnd;
    private String createrId;
    private String isInCheck;
    private String notunderway;
    /**
     * Boolean flags default to false when never assigned.
     */
    private boolean isRecommend;
    private String createHeadUrl;
    private int createCount;
    private String createHuanxinId;
    private boolean isFocus;
    private String createCompanyId;
    private String activeFeeDescription;
    private boolean isCompanyAuth;
    private int outlineStatus;


    //以下个人及企业信息
    private String provinceCode;
    /**
     * Fields from here on describe a person and company alongside the activity. This class does
     * not link them to createrId or createCompanyId.
     */
    private int age;
    private String edu;
    private String firstJobType;
    private String identityId;
    /**
     * Integer status code that, like the other ints, defaults to 0.
     */
    private int companyAdminStatus;
    private String secondJobType;
    private String companyIndustry;
    private String companyType;
    private String companyId;
    private String reason;//取消活动原因
    private String orderId;//取消活动的订单id
    /**
     * The refund amount is text, like activeFee, and must be parsed before use.
     */
    private String refundMoney;//取消活动的退款金额
    private String orderTime;
    /**
     * Holds the strings "-1" or "1", not numbers, so compare them as text.
     */
    private String portraitShowStatus;//-1未开启 1已开启
    private String wonderfulReview;
    /**
     * The initializer runs when an instance is constructed with new. Java deserialization restores
     * the stored value instead of re-running this initializer, and any setter call later replaces
     * the "1".
     */
    private String isFullTextShow="1";//1为默认显示全部，0为显示部分

    public String getWonderfulReview() {
        return wonderfulReview;
    }

    public void setWonderfulReview(String wonderfulReview) {
        this.wonderfulReview = wonderfulReview;
    }

    /**
     * orderTime has a getter but no setter.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    /**
     * Read-only through this class's methods, since no setId exists.
     */
    public String getId() {
        return id;
    }

    /**
     * sexLimit has no setter, so it keeps 0 unless something writes the field directly.
     */
    public int getSexLimit() {
        return sexLimit;
    }

    /**
     * No setter exists, so the value stays null unless written directly.
     */
    public String getActiveFeeDescription() {
        return activeFeeDescription;
    }

    public int getOutlineStatus() {
        return outlineStatus;
    }

    public void setOutlineStatus(int outlineStatus) {
        this.outlineStatus = outlineStatus;
    }

    /**
     * The field is isCompanyAuth, but the accessor pair isCompanyAuth and setCompanyAuth gives the
     * bean property name companyAuth. Renaming either the field or the accessors changes how
     * bean-style tools map it.
     */
    public boolean isCompanyAuth() {
        return isCompanyAuth;
    }

    /**
     * The parameter drops the "is" prefix, so the assignment targets the field without needing
     * "this.".
     */
    public void setCompanyAuth(boolean companyAuth) {
        isCompanyAuth = companyAuth;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getActivePics() {
        return activePics;
    }

    public void setActivePics(String activePics) {
        this.activePics = activePics;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getActiveFee() {
        return activeFee;
    }

    public void setActiveFee(String activeFee) {
        this.activeFee = activeFee;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public int getAllReportCount() {
        return allReportCount;
    }

    public void setAllReportCount(int allReportCount) {
        this.allReportCount = allReportCount;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    /**
     * isEnd is a String, so the accessors keep the full name and the bean property is isEnd,
     * unlike the boolean fields.
     */
    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getIsInCheck() {
        return isInCheck;
    }

    public void setIsInCheck(String isInCheck) {
        this.isInCheck = isInCheck;
    }

    /**
     * The accessor is getIsFullTextShow, so the bean property is isFullTextShow. Expect "1" or "0"
     * here, not a boolean.
     */
    public String getIsFullTextShow() {
        return isFullTextShow;
    }

    public void setIsFullTextShow(String isFullTextShow) {
        this.isFullTextShow = isFullTextShow;
    }

    public String getNotunderway() {
        return notunderway;
    }

    public void setNotunderway(String notunderway) {
        this.notunderway = notunderway;
    }

    /**
     * Same naming pattern as isCompanyAuth: the bean property is recommend while the field is
     * isRecommend.
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getCreateHeadUrl() {
        return createHeadUrl;
    }

    public void setCreateHeadUrl(String createHeadUrl) {
        this.createHeadUrl = createHeadUrl;
    }

    public int getCreateCount() {
        return createCount;
    }

    public void setCreateCount(int createCount) {
        this.createCount = createCount;
    }

    public String getCreateHuanxinId() {
        return createHuanxinId;
    }

    public void setCreateHuanxinId(String createHuanxinId) {
        this.createHuanxinId = createHuanxinId;
    }

    /**
     * The bean property is focus, while the stored field is isFocus.
     */
    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Age defaults to 0 when never set, and this class applies no range check.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getFirstJobType() {
        return firstJobType;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public void setCompanyAdminStatus(int companyAdminStatus) {
        this.companyAdminStatus = companyAdminStatus;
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

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * companyId is a separate field from createCompanyId, and no method here keeps the two equal.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
