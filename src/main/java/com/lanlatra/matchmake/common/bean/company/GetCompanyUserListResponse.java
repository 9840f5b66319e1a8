/*
 * Groups a company's members into five MemberItem lists on top of RequestReponse, plus an int
 * companyAdminStatus. Only getters exist, so fields keep whatever is assigned outside this class.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MemberItem;

import java.util.ArrayList;

public class GetCompanyUserListResponse extends RequestReponse {

    /**
     * Each list may be null rather than empty when absent, so callers should check before
     * iterating.
     */
    private ArrayList<MemberItem> authCompanyList;
    private ArrayList<MemberItem> authAdminList;
    private ArrayList<MemberItem> normalUserList;

    private ArrayList<MemberItem> assistantManagerList;
    private ArrayList<MemberItem> masterManagerList;

    /**
     * Defaults to 0 when unassigned; the meaning of each value is not defined here.
     */
    private int companyAdminStatus;

    public ArrayList<MemberItem> getAuthCompanyList() {
        return authCompanyList;
    }

    public ArrayList<MemberItem> getAuthAdminList() {
        return authAdminList;
    }

    public ArrayList<MemberItem> getNormalUserList() {
        return normalUserList;
    }

    public ArrayList<MemberItem> getAssistantManagerList() {
        return assistantManagerList;
    }

    public ArrayList<MemberItem> getMasterManagerList() {
        return masterManagerList;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

}
