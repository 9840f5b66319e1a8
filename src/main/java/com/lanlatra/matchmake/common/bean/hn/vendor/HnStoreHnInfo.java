/*
 * Extends UserInfoItem with store-side fields: a relation id and five int values for the
 * shopkeeper flag, service status, star, service number and bind status. The vendor responses use
 * it both singly and in lists.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class HnStoreHnInfo extends UserInfoItem {
    private String relationId;

    /**
     * An int, not a boolean; this class places no limit on which values it accepts.
     */
    private int isShopkeeper;

    private int serviceStatus;

    private int star;

    private int serviceNumber;

    /**
     * The explicit 0 matches Java's default for int, so removing the initialiser changes nothing,
     * while changing it would change what unset instances report.
     */
    private int bindStatus = 0;

    public int getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public int getIsShopkeeper() {
        return isShopkeeper;
    }

    public void setIsShopkeeper(int isShopkeeper) {
        this.isShopkeeper = isShopkeeper;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
}
