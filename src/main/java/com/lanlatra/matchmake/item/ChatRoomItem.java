/*
 * Item subclass with no own fields; only Item's layout id and tag apply.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class ChatRoomItem extends Item {


    public ChatRoomItem() {
    }
}
