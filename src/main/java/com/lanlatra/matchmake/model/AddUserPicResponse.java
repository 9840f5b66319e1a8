/*
 * Receives the user's picture list returned after a picture is added.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;

import java.util.ArrayList;

/**
 * 接口：
 * <br/>
 *返回参数字段：
 *<br/>
 * userPicList：json数组
 */
public class AddUserPicResponse extends RequestReponse {

/**
 * Null until it is filled from the userPicList JSON array.
 */
private ArrayList<UserPicListItem> userPicList;

    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }
}
