/*
 * Carries one response listing a company's members, split into separate MemberItem lists by role,
 * plus an int admin status. It extends RequestReponse and has only getters. The getters return the
 * stored ArrayList objects themselves, so a caller that changes a list changes this response.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.usercenter.item.MemberItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetCompanyUserListResponse extends RequestReponse {

    /**
     * Kept as a raw int. It is 0 until filled, and nothing here limits its range.
     */
    private int companyAdminStatus;

    /**
     * No list field is initialised, so every list, including the ytd, ds and yh ones, starts null
     * and needs a null check before iterating.
     */
    private ArrayList<MemberItem> authCompanyList;

    private ArrayList<MemberItem> authAdminList;

    private ArrayList<MemberItem> normalUserList;

    private ArrayList<MemberItem> assistantManagerList;

    private ArrayList<MemberItem> masterManagerList;

    private ArrayList<MemberItem> ytdUserList;

    private ArrayList<MemberItem> dsUserList;

    private ArrayList<MemberItem> yhUserList;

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

    public ArrayList<MemberItem> getYtdUserList() {
        return ytdUserList;
    }

    public ArrayList<MemberItem> getDsUserList() {
        return dsUserList;
    }

    public ArrayList<MemberItem> getYhUserList() {
        return yhUserList;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }
}
