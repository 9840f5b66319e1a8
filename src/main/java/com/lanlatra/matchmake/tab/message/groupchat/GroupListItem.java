package com.lanlatra.matchmake.tab.message.groupchat;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of findMyGroupList.do: the user's groups.
 */
public class GroupListItem {
    private List<GroupInfo> groupList = new ArrayList<>();

    public List<GroupInfo> getGroupList() {
        return groupList;
    }
}
