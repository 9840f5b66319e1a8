/*
 * Response to addUserPic that exposes the returned list of UserPicListItem entries through a
 * getter only; no setter is defined here.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class AddUserPicResponse extends RequestReponse {

    // 新增征婚照
    private ArrayList<UserPicListItem> userPicList;


    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }
}
