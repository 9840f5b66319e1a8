/*
 * Response holding likeMeList, a list of AttentionBean items, with a getter and a setter that
 * store and return the same list reference.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetLikeMeUserListResponse extends RequestReponse {
    private List<AttentionBean> likeMeList;

    public List<AttentionBean> getLikeMeList() {
        return likeMeList;
    }

    public void setLikeMeList(List<AttentionBean> likeMeList) {
        this.likeMeList = likeMeList;
    }
}
