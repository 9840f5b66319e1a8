/*
 * Holds one activity's details as a Serializable bean of plain fields, each with a getter and
 * setter; no accessor checks or converts its value, so null and empty strings pass through
 * unchanged. Every field starts as null or 0 except isFullTextShow, which starts as "1".
 */
package com.lanlatra.matchmake.activity.item;

import java.io.Serializable;

/**
 * 活动实体类
 */
public class ActiveItem implements Serializable{

	/**
	 * startTime, endTime and expiryDate are plain strings with no format applied here, so
	 * comparing or ordering them needs parsing by the caller.
	 */
	private String startTime;// 开始时间
	private String address;// 地址
	private String status;
	private String activeCover;
	private String activeName;
	private String outlineActiveId;// 活动ID
	private String endTime;
	private String expiryDate;// 过期时间
	private String createName;
	private String activePics;
	private String cityName;
	private String cityCode;
	private String provinceName;
	private String activeFee;
	private String description;
	/**
	 * Coordinates are kept as text, so callers parse them before numeric use; Double.parseDouble
	 * on an unset (null) value throws NullPointerException.
	 */
	private String latitude;
	private String longitude;
	/**
	 * The counts and type codes are ints, so an unset value reads as 0 rather than null, and 0
	 * cannot be told apart from an explicit zero.
	 */
	private int reportCount;
	private int allReportCount;
	private int identityType;
	private int activeType;
	/**
	 * isEnd, isInCheck and notunderway are string flags, not booleans; nothing in this class
	 * limits which strings they hold, so they are compared as strings.
	 */
	private String isEnd;//是否结束
	private String createrId;//创建者id
	private String isInCheck;
	/**
	 * A new ActiveItem reports "1" here until setIsFullTextShow replaces it, with any value
	 * including null.
	 */
	private String isFullTextShow="1";
	private String notunderway; //活动是否进行中

	/**
	 * Leaves every field at its initial value. Java deserialization does not run this constructor;
	 * the stored isFullTextShow, even null, is restored from the stream instead of the "1"
	 * initializer.
	 */
	public ActiveItem() {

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

}
