/*
 * Response describing one outline active: the ActiveItem, report and status values, server time,
 * admin flag, a coding string, a company list, an invite status, group info and the users whose
 * reports were agreed. Most fields have getters only; reason, inviteCompanyMgStatus and
 * agreedReportUserList also have setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.GroupUserInfo;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetOutlineActiveInfoResponse extends RequestReponse {


    private ActiveItem outlineActiveInfo;
    /**
     * Kept as a String, unlike the int status field below, so compare it as text.
     */
    private String reportStatus;
    private String reason;
    private int status;
    /**
     * Carried as a long; this class fixes no unit for it.
     */
    private long  systemTime;
    /**
     * An int rather than a boolean; 0 when unset.
     */
    private int isOutlineActiveAdmin;
    private String coding;
    private ArrayList<CompanyContent.CompanyItem> companyList;
    private String inviteCompanyMgStatus;
    /**
     * Named userGroupVo but typed GroupInfo, not the UserGroupVo class that GetGroupInfoResponse
     * uses for its field of the same name.
     */
    private GroupInfo userGroupVo;
    private int groupJoin;

    private ArrayList<GroupUserInfo> agreedReportUserList;

    public int getIsOutlineActiveAdmin() {
        return isOutlineActiveAdmin;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public String getCoding() {
        return coding;
    }

    public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
        return companyList;
    }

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
