/*
 * Bundles a group's details for one response: the GroupInfo, its member list, a UserGroupVo, a
 * member count and two flags, each with a plain getter and setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.GroupUserInfo;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserGroupVo;

import java.util.ArrayList;

public class GetGroupInfoResponse extends RequestReponse {

    private final static String TAG = GetGroupInfoResponse.class.getSimpleName();
    private static final boolean DEBUG = true;
    private GroupInfo groupInfo;
    private ArrayList<GroupUserInfo> listArr;

    private UserGroupVo userGroupVo;
    /**
     * Set on its own, apart from listArr, so nothing here makes it equal listArr.size().
     */
    private int groupUserCount;
    /**
     * Defaults to true, so a response whose value is never set reads as dismissed.
     */
    private boolean isDismiss = true;
    /**
     * An int flag defaulting to 0. Nothing here limits it to 0 and 1.
     */
    private int isOutlAGroupExit = 0;

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

    public UserGroupVo getUserGroupVo() {
        return userGroupVo;
    }

    public void setUserGroupVo(UserGroupVo userGroupVo) {
        this.userGroupVo = userGroupVo;
    }

    public ArrayList<GroupUserInfo> getListArr() {
        return listArr;
    }

    public void setListArr(ArrayList<GroupUserInfo> listArr) {
        this.listArr = listArr;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    /**
     * The setter is named setIsDismiss while the getter is isDismiss(). Under JavaBeans naming
     * these map to different properties, "isDismiss" and "dismiss", so tools that pair accessors
     * by name will not match them.
     */
    public void setIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    public int getIsOutlAGroupExit() {
        return isOutlAGroupExit;
    }

    public void setIsOutlAGroupExit(int isOutlAGroupExit) {
        this.isOutlAGroupExit = isOutlAGroupExit;
    }
}
