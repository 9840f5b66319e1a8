package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class ChatPeopleInfo implements Serializable {

    private boolean to_user_id;

    public ChatPeopleInfo() {
    }

    public boolean getTo_user_id() {
        return to_user_id;
    }

}
