/*
 * Serializable personal package with id, prices, countdown, service cycle, service day count and
 * type. All fields have getters.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class PersonMeal implements Serializable {

    private String id;
    private String originalPrice;
    private String promotionPrice;
    /**
     * secondCountDown is the only field with a setter, so it is the one value a holder of this
     * object can change after it is filled.
     */
    private String secondCountDown;
    private String serviceCycle;
    /**
     * serviceDay is an int and reads 0 when absent; every other field is a String.
     */
    private int serviceDay;
    private String type;

    public PersonMeal() {
    }

    public String getId() {
        return id;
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

    public void setSecondCountDown(String secondCountDown) {
        this.secondCountDown = secondCountDown;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public int getServiceDay() {
        return serviceDay;
    }

    public String getType() {
        return type;
    }

}
