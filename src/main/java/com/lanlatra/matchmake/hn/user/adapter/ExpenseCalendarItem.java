package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;

/**
 * One line of the account statement: what it was and how much.
 */
public class ExpenseCalendarItem implements Serializable {
    /** 类型 */
    private String type;
    /** 金额 */
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
