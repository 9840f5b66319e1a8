/*
 * Item subclass with no own data; only the base layout id and tag.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class OutActiveInviteCompanyItem extends Item {


    public OutActiveInviteCompanyItem() {
    }
}
