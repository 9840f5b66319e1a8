/*
 * Wrapper holding timeline entries as a list of MemberTimeItem under the field named item.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserUpdateItem extends Item {

    private List<MemberTimeItem> item;

    public UserUpdateItem() {
    }

    public List<MemberTimeItem> getItem() {
        return item;
    }

}
