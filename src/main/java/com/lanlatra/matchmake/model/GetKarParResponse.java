/*
 * Response carrying a list of UserInfoFate entries.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoFate;

import java.util.ArrayList;

public class GetKarParResponse extends RequestReponse {

    /**
     * Stored as userList but exposed through getUserInfos and setUserInfos, so the accessor names
     * and the field name differ.
     */
    private ArrayList<UserInfoFate> userList;

    public ArrayList<UserInfoFate> getUserInfos() {
        return userList;
    }

    public void setUserInfos(ArrayList<UserInfoFate> userList) {
        this.userList = userList;
    }
}
