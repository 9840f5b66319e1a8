package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;

/**
 * A payment channel offered for recharge or deposit (name, icon, description, channel value).
 */
public class PayTypeItem implements Serializable {
    /** 渠道名称 */
    private String name;
    /** 图标 */
    private String icon;
    /** 描述 */
    private String description;
    /** 渠道值 */
    private String value;
    /** 是否大额支付 */
    private boolean isLargeAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isLargeAmount() {
        return isLargeAmount;
    }

    public void setLargeAmount(boolean largeAmount) {
        this.isLargeAmount = largeAmount;
    }
}
