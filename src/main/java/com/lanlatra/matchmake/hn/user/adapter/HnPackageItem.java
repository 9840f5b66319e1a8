/*
 * Holds one package's id, name, cover, price, shop id and recommend picture as a Serializable
 * bean. HnPackageAdapter reads it for list rows, and HnFirstPagePackageAdapter reads it for the
 * recommend picture.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;

public class HnPackageItem implements Serializable {
    private String id;
    private String packageName;
    private String packageCover;
    /**
     * The price is a boxed Double, so unlike a primitive it stays null when never set, and
     * HnPackageAdapter prints it through string concatenation.
     */
    private Double packagePrice;
    private String shopId;

    private String recommendPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCover() {
        return packageCover;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }

    public Double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(Double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRecommendPic() {
        return recommendPic;
    }

    public void setRecommendPic(String recommendPic) {
        this.recommendPic = recommendPic;
    }
}
