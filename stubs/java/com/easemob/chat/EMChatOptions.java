// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatOptions {
    private List<String> receiveNoNotifyGroups = new ArrayList<>();

    /** The groups whose messages raise no notification. */
    public List<String> getReceiveNoNotifyGroup() {
        return receiveNoNotifyGroups;
    }

    public void setReceiveNotNoifyGroup(List<String> groups) {
        receiveNoNotifyGroups = groups == null ? new ArrayList<String>() : groups;
    }
}
