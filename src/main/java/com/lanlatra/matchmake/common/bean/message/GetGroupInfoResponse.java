/*
 * Holds a group-info reply on top of the shared RequestReponse base: a member count, the caller's
 * UserGroupVo, the members as GroupUserInfo entries, the GroupInfo itself and two status values.
 * The class only stores and returns what is set and checks nothing, so any field may still be null
 * or at its default when read.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.UserGroupVo;

import com.lanlatra.matchmake.bean.GroupInfo;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetGroupInfoResponse extends RequestReponse {

    private static final String TAG = GetGroupInfoResponse.class.getSimpleName();

    private static final boolean DEBUG = true;
    private int groupUserCount;
    private UserGroupVo userGroupVo;
    private ArrayList<GroupUserInfo> listArr;
    private GroupInfo groupInfo;
    /**
     * Starts as true, so isDismiss() reports true until setIsDismiss(false) is called.
     */
    private boolean isDismiss = true;
    /**
     * Stays 0 until setIsOutlAGroupExit stores another value.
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
