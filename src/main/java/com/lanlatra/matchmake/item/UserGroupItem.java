package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserGroupItem implements Serializable {

    private List<String> activeGroupList;

    public UserGroupItem() {
    }

    public List<String> getActiveGroupList() {
        return activeGroupList;
    }

}
