package com.lanlatra.matchmake.tab.message.groupchat;

import java.io.Serializable;

/**
 * One of the user's chat groups as the server lists it (findMyGroupList.do).
 */
public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String groupPetName;
    private String huanxinGroupId;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    /** The user's own name within the group. */
    public String getGroupPetName() {
        return groupPetName;
    }

    public String getHuanxinGroupId() {
        return huanxinGroupId;
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getCreateTime() {
        return createTime;
    }
}
