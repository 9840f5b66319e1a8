package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UserUpdateItem implements Serializable {

    private String item;

    public UserUpdateItem() {
    }

    public String getItem() {
        return item;
    }

}
