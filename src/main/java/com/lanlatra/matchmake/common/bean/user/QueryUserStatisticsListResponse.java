/*
 * Holds a user statistics reply as a list of UserInfoItem; the setter stores the given list
 * reference, so later changes to that list show through getUserList.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.ArrayList;

public class QueryUserStatisticsListResponse extends RequestReponse{
    private ArrayList<UserInfoItem> userList;

    public ArrayList<UserInfoItem> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfoItem> userList) {
        this.userList = userList;
    }
}
