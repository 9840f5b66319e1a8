/*
 * A user's view of a group: their nickname in it, picture path, group name and member count. The
 * count is a string, and only groupNickName has a setter.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class UserGroupMap implements Serializable {

    private String groupNickName;
    private String picPath;
    private String groupName;
    private String groupUserCount;

    public UserGroupMap() {
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUserCount() {
        return groupUserCount;
    }

}
