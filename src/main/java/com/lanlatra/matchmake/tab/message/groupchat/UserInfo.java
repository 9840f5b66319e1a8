package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * A user the signed-in user likes, as the server lists them (keyed by member id).
 */
public class UserInfo implements Serializable {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
