package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class NoDisturbChatGroupBean implements Serializable {

    private String groupHuanxinId;
    private String groupId;
    public long id;

    public NoDisturbChatGroupBean() {
    }

    public String getGroupHuanxinId() {
        return groupHuanxinId;
    }

    public void setGroupHuanxinId(String groupHuanxinId) {
        this.groupHuanxinId = groupHuanxinId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

}
