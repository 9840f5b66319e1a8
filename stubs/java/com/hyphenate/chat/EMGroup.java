// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    final String groupId;
    String groupName;
    String description = "";
    String owner;
    final List<String> members = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName == null ? groupId : groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** The members other than the owner. */
    public List<String> getMembers() {
        List<String> list = new ArrayList<>(members);
        list.remove(owner);
        return list;
    }

    /** The owner and the other members. */
    public int getMemberCount() {
        return owner != null && !members.contains(owner) ? members.size() + 1 : members.size();
    }

    @Override
    public String toString() {
        return getGroupName();
    }
}
