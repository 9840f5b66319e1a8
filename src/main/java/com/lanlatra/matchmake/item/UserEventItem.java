package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UserEventItem implements Serializable {

    private String myOutLineActiveList;

    public UserEventItem() {
    }

    public String getMyOutLineActiveList() {
        return myOutLineActiveList;
    }

}
