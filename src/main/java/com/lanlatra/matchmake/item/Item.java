package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class Item implements Serializable {

    private int itemLayoutId;
    private String tag;

    public Item() {
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public String getTag() {
        return tag;
    }

}
