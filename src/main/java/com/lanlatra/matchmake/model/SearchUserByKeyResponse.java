/*
 * Extends RequestReponse with a single list of UserInfoFate entries; the getter returns the stored
 * list itself, not a copy.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoFate;

import java.util.List;

public class SearchUserByKeyResponse extends RequestReponse {

    private List<UserInfoFate> listArr;

    public List<UserInfoFate> getListArr() {
        return listArr;
    }

    public void setListArr(List<UserInfoFate> listArr) {
        this.listArr = listArr;
    }

}
