/*
 * Response wrapping the user's hobby list as a List of HobbyListBean. Its getter and setter store
 * and return the same reference, with no copying.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetUserHobbyListResponse extends RequestReponse {
    private List<HobbyListBean> userHobbyList;

    public List<HobbyListBean> getUserHobbyList() {
        return userHobbyList;
    }

    public void setUserHobbyList(List<HobbyListBean> userHobbyList) {
        this.userHobbyList = userHobbyList;
    }
}
