/*
 * Response holding myLikeList, a list of AttentionBean items, with a getter and a setter that
 * store and return the same list reference.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetILikeUserListResponse extends RequestReponse {
    private List<AttentionBean> myLikeList;

    public List<AttentionBean> getMyLikeList() {
        return myLikeList;
    }

    public void setMyLikeList(List<AttentionBean> myLikeList) {
        this.myLikeList = myLikeList;
    }
}
