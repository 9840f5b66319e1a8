// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    final String groupId;
    String groupName;
    String owner;
    final List<String> members = new ArrayList<>();
    final List<String> blocked = new ArrayList<>();
    boolean msgBlocked;

    public EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName == null ? groupId : groupName;
    }

    public String getOwner() {
        return owner;
    }

    /** All members, the owner among them. */
    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public boolean getMsgBlocked() {
        return msgBlocked;
    }
}
