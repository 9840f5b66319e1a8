/*
 * Holds one company package entry as listed in GetMyServiceListResponse: plain String fields with
 * getter and setter pairs, plus a list of ZYService entries under featureListMap. Nothing is
 * parsed or checked here, so dates stay as String values and any field that is never set reads
 * back as null.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.util.ArrayList;

public class CompanyService {

    /**
     * expiryDate : 当期套餐过期时间
     * featureListMap :
     * groupPackageNumLimit : 公司套餐id
     * groupPackageName : 套餐名称
     * startDate : 当期套餐开始时间
     * userPersonalPackageId : 用户个人套餐ID
     * icon : 图标
     */

    private String expiryDate;
    /**
     * Held as a String like every other scalar field here, so any numeric comparison needs parsing
     * first.
     */
    private String groupPackageNumLimit;
    private String groupPackageName;
    private String startDate;
    private String userPersonalPackageId;
    private String icon;
    /**
     * The getter returns this same list reference, so changes a caller makes to that list also
     * show up in this object.
     */
    private ArrayList<ZYService> featureListMap;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public ArrayList<ZYService> getFeatureListMap() {
        return featureListMap;
    }

    public void setFeatureListMap(ArrayList<ZYService> featureListMap) {
        this.featureListMap = featureListMap;
    }

    public String getGroupPackageNumLimit() {
        return groupPackageNumLimit;
    }

    public void setGroupPackageNumLimit(String groupPackageNumLimit) {
        this.groupPackageNumLimit = groupPackageNumLimit;
    }

    public String getGroupPackageName() {
        return groupPackageName;
    }

    public void setGroupPackageName(String groupPackageName) {
        this.groupPackageName = groupPackageName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getUserPersonalPackageId() {
        return userPersonalPackageId;
    }

    public void setUserPersonalPackageId(String userPersonalPackageId) {
        this.userPersonalPackageId = userPersonalPackageId;
    }
}
