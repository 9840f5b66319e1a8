/*
 * Serializable description of a company package with icon, name, member limit, original and
 * promotion prices, countdown and service cycle. All seven fields are Strings with getters only.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class CompanyMeal implements Serializable {

    private String icon;
    private String name;
    /**
     * numLimit and the prices are Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String numLimit;
    private String originalPrice;
    private String promotionPrice;
    /**
     * secondCountDown is a String and cannot be changed after it is filled.
     */
    private String secondCountDown;
    private String serviceCycle;

    public CompanyMeal() {
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNumLimit() {
        return numLimit;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getSecondCountDown() {
        return secondCountDown;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

}
