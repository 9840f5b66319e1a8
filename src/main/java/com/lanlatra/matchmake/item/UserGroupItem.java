/*
 * Wrapper holding a list of GatherItem under activeGroupList; the list is null until filled.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserGroupItem extends Item {

    private List<GatherItem> activeGroupList;

    public UserGroupItem() {
    }

    public List<GatherItem> getActiveGroupList() {
        return activeGroupList;
    }

}
