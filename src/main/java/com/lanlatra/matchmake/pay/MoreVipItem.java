package com.lanlatra.matchmake.pay;

import java.io.Serializable;

/**
 * One privilege of a VIP package: its name and picture.
 */
public class MoreVipItem implements Serializable {
    /** 名称 */
    private String name;
    /** 图片 */
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
