/*
 * Response with an active's details and related data: the ActiveItem, the user group, the invite
 * and report statuses, a group-join flag, the agreed report users and the invited companies. Most
 * fields have getters only. inviteCompanyMgStatus and agreedReportUserList also have setters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class GetOutlineActiveInfoResponse extends RequestReponse {
    private ActiveItem outlineActiveInfo;
    /**
     * Group data returned as a GroupInfo and read through getUserGroupVo; it has no setter here.
     */
    private GroupInfo userGroupVo;
    /**
     * Status values are kept as strings, not parsed into enums or numbers.
     */
    private String inviteCompanyMgStatus;
    private String reportStatus;
    /**
     * A primitive int, so it reads 0 when the response leaves it out.
     */
    private int groupJoin;
    private ArrayList<GroupUserInfo> agreedReportUserList;
    /**
     * This getter sits above the companyList field it returns.
     */
    public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
        return companyList;
    }

    private ArrayList<CompanyContent.CompanyItem> companyList;

    public ActiveItem getOutlineActiveInfo() {
        return outlineActiveInfo;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getInviteCompanyMgStatus() {
        return inviteCompanyMgStatus;
    }

    public void setInviteCompanyMgStatus(String inviteCompanyMgStatus) {
        this.inviteCompanyMgStatus = inviteCompanyMgStatus;
    }

    public GroupInfo getUserGroupVo() {
        return userGroupVo;
    }

    public int getGroupJoin() {
        return groupJoin;
    }

    public ArrayList<GroupUserInfo> getAgreedReportUserList() {
        return agreedReportUserList;
    }

    public void setAgreedReportUserList(ArrayList<GroupUserInfo> agreedReportUserList) {
        this.agreedReportUserList = agreedReportUserList;
    }
}
