/*
 * Serializable bean for one shop package: its id, name, cover, owner user id, buy count, package
 * price, and a prepare price and method, all held as strings behind plain getters and setters.
 */
package com.lanlatra.matchmake.hn.shop.item;

import java.io.Serializable;

public class ShopMealItem implements Serializable {
	/**
	 * The count and the prices are strings, so any sum or comparison needs the caller to parse
	 * them and to handle null or non-numeric values.
	 */
	private String buyCount;
	private String preparePrice;
	private String packagePrice;
	private String packageName;
	private String packageId;
	private String prepareMethod;
	private String packageCover;
	private String userId;

	public String getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public String getPreparePrice() {
		return preparePrice;
	}

	public void setPreparePrice(String preparePrice) {
		this.preparePrice = preparePrice;
	}

	public String getPackagePrice() {
		return packagePrice;
	}

	public void setPackagePrice(String packagePrice) {
		this.packagePrice = packagePrice;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getPrepareMethod() {
		return prepareMethod;
	}

	public void setPrepareMethod(String prepareMethod) {
		this.prepareMethod = prepareMethod;
	}

	public String getPackageCover() {
		return packageCover;
	}

	public void setPackageCover(String packageCover) {
		this.packageCover = packageCover;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
