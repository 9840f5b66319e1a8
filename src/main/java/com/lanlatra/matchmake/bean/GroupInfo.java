/*
 * Describes a chat group by name, picture path and two identifiers, id and huanxinGroupId, which
 * are stored separately and never derived from each other here. Every field has a getter and a
 * setter, and all start null.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    private String groupName;
    private String huanxinGroupId;
    private String id;
    private String picPath;

    public GroupInfo() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHuanxinGroupId() {
        return huanxinGroupId;
    }

    public void setHuanxinGroupId(String huanxinGroupId) {
        this.huanxinGroupId = huanxinGroupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

}
