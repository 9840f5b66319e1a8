/*
 * Carries a new group name; isJoin stays false unless the two-argument constructor sets it.
 */
package com.lanlatra.matchmake.events;

/**
 * 修改聊天群名称
 */

public class ChangeChatGroupNameEvent {

    public String groupName;
    public boolean isJoin = false;


    public ChangeChatGroupNameEvent(String groupName) {
        this.groupName = groupName;
    }

    public ChangeChatGroupNameEvent(String groupName, boolean isJoin) {
        this.groupName = groupName;
        this.isJoin = isJoin;
    }

}
