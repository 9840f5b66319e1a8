/*
 * Serializable record of one customer order: shop, package, matchmaker, money amounts and status.
 * Only orderStatus has a setter, so it is the one value this class lets code change after the
 * object is built; every other field is read through its getter.
 */
package com.lanlatra.matchmake.common.bean.hn;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员购买红娘套餐的订单: 店铺、套餐、红娘、金额与订单状态
 */
public class MatchmakerCustomerOrder implements Serializable {

    private String id;
    private String createTime;
    private String shopName;
    private String packageCover;
    private String packageName;
    private String matchmakerRealName;
    private String matchmakerMemberNo;
    /**
     * Prices and the order amount use BigDecimal, so compare them with compareTo rather than
     * equals, since equals also compares scale and 1.0 would not equal 1.00.
     */
    private BigDecimal packagePrice;
    private BigDecimal packagePreparePrice;
    private BigDecimal orderAmount;
    /**
     * orderStatus is a byte, so any status code must fit in -128 to 127.
     */
    private byte orderStatus;
    private int overPay;

    public MatchmakerCustomerOrder() {
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPackageCover() {
        return packageCover;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMatchmakerRealName() {
        return matchmakerRealName;
    }

    public String getMatchmakerMemberNo() {
        return matchmakerMemberNo;
    }

    public BigDecimal getPackagePrice() {
        return packagePrice;
    }

    public BigDecimal getPackagePreparePrice() {
        return packagePreparePrice;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOverPay() {
        return overPay;
    }
}
