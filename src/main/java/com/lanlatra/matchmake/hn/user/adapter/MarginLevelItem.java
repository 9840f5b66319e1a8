package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One deposit (margin) level: its number, icon and the amount it needs.
 */
public class MarginLevelItem implements Serializable {
    /** 等级 */
    private int level;
    /** 图标 */
    private String icon;
    /** 保证金金额 */
    private BigDecimal amount;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
