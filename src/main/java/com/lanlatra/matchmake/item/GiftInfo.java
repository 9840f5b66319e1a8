/*
 * List item for a gift: its picture path, name and price, all read-only strings. The price needs
 * parsing before any arithmetic.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class GiftInfo extends Item {

    private String picPath;
    private String name;
    private String price;

    public GiftInfo() {
    }

    public String getPicPath() {
        return picPath;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

}
