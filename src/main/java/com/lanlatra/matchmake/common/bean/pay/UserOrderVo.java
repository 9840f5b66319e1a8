/*
 * Holds one user's order of a personal package as plain data: order id, package identity, display
 * text and type, buyer id, three prices, two time strings, a status code and service-length
 * figures. Every member is a private field with a getter and setter, and nothing is computed,
 * checked or converted.
 */
package com.lanlatra.matchmake.common.bean.pay;

public class UserOrderVo {

	private String id;
	
	private String personalPackageId;
	
	private String personalPackageIcon;//服务图标
	
	private String personalPackageName;//服务名称
	
	private String personalPackageDescription;//描述
	
	private String userId;
	
	/**
	 * Promotion price sits beside the original and final prices, but the class never derives one
	 * from another, so callers must set each one themselves.
	 */
	private double personalPackagePromotionPrice;

	/**
	 * Amount charged. It can be set as a double or through the int overload further down.
	 */
	private double finalPrice;
	
	/**
	 * Payment and creation times are plain strings with no parsing or format check here, so any
	 * comparison or ordering is up to the caller.
	 */
	private String payTime;

	private String createTime;

	private int personalPackageServiceCycle; //0:无限的，不过期；
	
	/**
	 * Plain int with no unit or bounds check in this class. It is 0 until set.
	 */
	private int secondCountDown;
	
	/**
	 * Raw int status. The class defines no allowed values, and it is 0 until set.
	 */
	private int orderStatus;//订单状态
	
	private String personalPackageType;//用于标识服务的种类
	
    private double personalPackageOriginalPrice;//服务原始价格
	
	private int personalPackageServiceDay;//用于指定了过期时间的服务，此时该值表示过期时间或过期天数
    
	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	
	public double getPersonalPackageOriginalPrice() {
		return personalPackageOriginalPrice;
	}

	public void setPersonalPackageOriginalPrice(double personalPackageOriginalPrice) {
		this.personalPackageOriginalPrice = personalPackageOriginalPrice;
	}

	public double getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(double finalPrice) {
		this.finalPrice = finalPrice;
	}

	public double getPersonalPackagePromotionPrice() {
		return personalPackagePromotionPrice;
	}

	public void setPersonalPackagePromotionPrice(double personalPackagePromotionPrice) {
		this.personalPackagePromotionPrice = personalPackagePromotionPrice;
	}
	
	/**
	 * Overload for whole-number prices: the int is widened to double, so passing 99 stores 99.0. A
	 * call with an int argument picks this version over the double one.
	 */
	public void setPersonalPackagePromotionPrice(int personalPackagePromotionPrice) {
		this.personalPackagePromotionPrice = personalPackagePromotionPrice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Same widening as the int promotion-price setter: setFinalPrice(120) leaves finalPrice at
	 * 120.0.
	 */
	public void setFinalPrice(int finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPersonalPackageIcon() {
		return personalPackageIcon;
	}

	public void setPersonalPackageIcon(String personalPackageIcon) {
		this.personalPackageIcon = personalPackageIcon;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPersonalPackageServiceCycle() {
		return personalPackageServiceCycle;
	}

	public void setPersonalPackageServiceCycle(int personalPackageServiceCycle) {
		this.personalPackageServiceCycle = personalPackageServiceCycle;
	}

	public String getPersonalPackageId() {
		return personalPackageId;
	}

	public void setPersonalPackageId(String personalPackageId) {
		this.personalPackageId = personalPackageId;
	}

	public String getPersonalPackageName() {
		return personalPackageName;
	}

	public void setPersonalPackageName(String personalPackageName) {
		this.personalPackageName = personalPackageName;
	}

	public String getPersonalPackageDescription() {
		return personalPackageDescription;
	}

	public void setPersonalPackageDescription(String personalPackageDescription) {
		this.personalPackageDescription = personalPackageDescription;
	}

	public int getSecondCountDown() {
		return secondCountDown;
	}

	public void setSecondCountDown(int secondCountDown) {
		this.secondCountDown = secondCountDown;
	}

	public String getPersonalPackageType() {
		return personalPackageType;
	}

	public void setPersonalPackageType(String personalPackageType) {
		this.personalPackageType = personalPackageType;
	}

	public int getPersonalPackageServiceDay() {
		return personalPackageServiceDay;
	}

	public void setPersonalPackageServiceDay(int personalPackageServiceDay) {
		this.personalPackageServiceDay = personalPackageServiceDay;
	}
	
}
