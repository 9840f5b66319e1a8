/*
 * Serializable bean adding shop fields to UserInfoItem: name, logo, icon and logo URL strings, a
 * favourite count and favourite id, a score and a comment star value, each reached only through
 * plain getters and setters.
 */
package com.lanlatra.matchmake.hn.shop.item;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.io.Serializable;

public class ShopInfoItem extends UserInfoItem implements Serializable {
	private String shopName;
	private String shopLogo;
	private String icon;

	/**
	 * Unset fields keep Java defaults: 0 for this count, 0.0 for the two float ratings and null
	 * for the strings.
	 */
	private int shopFavoriteCount;
	private String shopFavoriteId;
	/**
	 * Score and comment star are separate floats; nothing here ties one to the other or bounds
	 * their range.
	 */
	private float shopScore;
	private String logoUrl;

	private float shopCommentStar;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getShopFavoriteCount() {
		return shopFavoriteCount;
	}

	public void setShopFavoriteCount(int shopFavoriteCount) {
		this.shopFavoriteCount = shopFavoriteCount;
	}

	public String getShopFavoriteId() {
		return shopFavoriteId;
	}

	public void setShopFavoriteId(String shopFavoriteId) {
		this.shopFavoriteId = shopFavoriteId;
	}

	public float getShopScore() {
		return shopScore;
	}

	public void setShopScore(float shopScore) {
		this.shopScore = shopScore;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public float getShopCommentStar() {
		return shopCommentStar;
	}

	public void setShopCommentStar(float shopCommentStar) {
		this.shopCommentStar = shopCommentStar;
	}
}
