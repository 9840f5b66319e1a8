/*
 * Serializable holder for a single target user id, kept under the name to_user_id and readable
 * only.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class ChatPeopleInfo implements Serializable {

    private String to_user_id;

    public ChatPeopleInfo() {
    }

    public String getTo_user_id() {
        return to_user_id;
    }

}
