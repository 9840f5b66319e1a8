/*
 * Serializable group entry holding a chat-room id, a name, an id and a picture URL, plus an
 * isChecked flag. isChecked is the only mutable field, changed through setIsChecked, and it starts
 * false; the rest are read-only.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class CompanyGroupInfo implements Serializable {

    private String chatRoomId;
    private String groupName;
    private String id;
    private String picUrl;
    private boolean isChecked;

    public CompanyGroupInfo() {
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
