/*
 * Response for the user list of one outline active entry, extending RequestReponse with a
 * reported-user count and two GroupUserInfo lists, one for users still waiting for agreement and
 * one for users already agreed. Both lists and the count are read through getters; only the agreed
 * list can also be replaced through a setter.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;

import java.util.ArrayList;

/**
 * 查询线下活动的用户列表(包含未通过参加活动资格审核和通过参加活动资格审核的用户)
 *
 */
public class QueryOutlineActiveUserListResponse extends RequestReponse {
    /**
     * Kept as a separate number; nothing in this class ties it to the sizes of the two lists.
     */
    private int reportedUserNum;
    private ArrayList<GroupUserInfo> waitAgreeReportUserList;
    public int getReportedUserNum() {
        return reportedUserNum;
    }

    public ArrayList<GroupUserInfo> getWaitAgreeReportUserList() {
        return waitAgreeReportUserList;
    }

    private ArrayList<GroupUserInfo> agreedReportUserList;

    public ArrayList<GroupUserInfo> getAgreedReportUserList() {
        return agreedReportUserList;
    }

    public void setAgreedReportUserList(ArrayList<GroupUserInfo> agreedReportUserList) {
        this.agreedReportUserList = agreedReportUserList;
    }
}
