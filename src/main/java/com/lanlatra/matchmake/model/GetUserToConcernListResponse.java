/*
 * Response wrapping the user's concern list as AttentionBean entries. Its getter and setter hand
 * the same List reference in and out.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetUserToConcernListResponse extends RequestReponse {
    private List<AttentionBean> userToConcernMapList;

    public List<AttentionBean> getUserToConcernMapList() {
        return userToConcernMapList;
    }

    public void setUserToConcernMapList(List<AttentionBean> userToConcernMapList) {
        this.userToConcernMapList = userToConcernMapList;
    }
}
