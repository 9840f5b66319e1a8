/*
 * A group member's entry: user id and name, group nickname, portrait URL with its show status,
 * plus userGroupJoinId and groupHuanXinId. Only getters are declared, so every field stays null
 * unless filled from outside the class.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class GroupUserInfo implements Serializable {

    private String groupNickName;
    private String portraitShowStatus;
    private String portraitUrl;
    private String userId;
    private String userName;
    private String userGroupJoinId;
    private String groupHuanXinId;

    public GroupUserInfo() {
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGroupJoinId() {
        return userGroupJoinId;
    }

    public String getGroupHuanXinId() {
        return groupHuanXinId;
    }

}
