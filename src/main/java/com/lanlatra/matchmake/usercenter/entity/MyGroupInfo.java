/*
 * A group record of IDs, name and picture path plus a selection flag; only isChecked has a setter,
 * and the class itself never assigns the other fields.
 */
package com.lanlatra.matchmake.usercenter.entity;

import java.io.Serializable;

public class MyGroupInfo implements Serializable {

    private String groupId;
    private String groupName;
    private String huanXinGroupId;
    private String picPath;
    private boolean isChecked;

    public MyGroupInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHuanXinGroupId() {
        return huanXinGroupId;
    }

    public String getPicPath() {
        return picPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter keeps the Is prefix of the field, so it is setIsChecked, not setChecked.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
