// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see chat/EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String id;
    final List<String> members = new ArrayList<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
