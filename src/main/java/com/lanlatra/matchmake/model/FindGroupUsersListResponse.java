/*
 * Reply listing the members of a group as AttentionBean entries.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

/**
 * 群成员list
 */
public class FindGroupUsersListResponse extends RequestReponse {

    /**
     * This is an ArrayList rather than a List interface, so the setter accepts only ArrayList
     * values.
     */
    private ArrayList<AttentionBean> groupUsersList;

    public ArrayList<AttentionBean> getGroupUsersList() {
        return groupUsersList;
    }

    public void setGroupUsersList(ArrayList<AttentionBean> groupUsersList) {
        this.groupUsersList = groupUsersList;
    }
}
