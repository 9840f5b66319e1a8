/*
 * One received gift, with an id and gift_member_id as strings, as listed by UserRecievedGiftItem.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class RecievedGiftItem extends Item {

    private String gift_member_id;
    private String id;

    public RecievedGiftItem() {
    }

    public String getGift_member_id() {
        return gift_member_id;
    }

    public String getId() {
        return id;
    }

}
