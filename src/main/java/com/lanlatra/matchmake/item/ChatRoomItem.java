package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class ChatRoomItem implements Serializable {


    public ChatRoomItem() {
    }
}
