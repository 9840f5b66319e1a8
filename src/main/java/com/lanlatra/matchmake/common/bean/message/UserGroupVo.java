package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class UserGroupVo implements Serializable {

    private String groupNickName;
    private String id;

    public UserGroupVo() {
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getId() {
        return id;
    }

}
