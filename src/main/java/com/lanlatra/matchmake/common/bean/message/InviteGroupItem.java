/*
 * Serializable pair of group id and group name, read and written through plain getters and setters
 * that apply no checks on null or empty values.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class InviteGroupItem implements Serializable {

    private String groupId;
    private String groupName;

    public InviteGroupItem() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
