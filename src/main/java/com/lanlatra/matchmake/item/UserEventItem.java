/*
 * Wrapper holding a list of ActiveItem under myOutLineActiveList; the list is null until filled.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserEventItem extends Item {

    private List<ActiveItem> myOutLineActiveList;

    public UserEventItem() {
    }

    public List<ActiveItem> getMyOutLineActiveList() {
        return myOutLineActiveList;
    }

}
