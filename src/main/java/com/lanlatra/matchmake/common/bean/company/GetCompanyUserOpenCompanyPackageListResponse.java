/*
 * Holds a company's members split into master-manager, assistant-manager and normal-user
 * MemberItem lists, plus three int counts, on top of RequestReponse. Every field has a getter and
 * a setter that replaces it outright. This class computes no relation between the counts and the
 * list sizes.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MemberItem;

import java.util.ArrayList;

public class GetCompanyUserOpenCompanyPackageListResponse extends RequestReponse {

    private ArrayList<MemberItem> masterManagerList;
    private ArrayList<MemberItem> assistantManagerList;
    private ArrayList<MemberItem> normalUserList;
    /**
     * All three counts are plain ints that read 0 when unassigned, so a 0 cannot be told apart
     * from a missing value.
     */
    private int alreadyOpenPackageNum;
    private int companyUserNum;
    private int hasOpenPackageNum;

    public ArrayList<MemberItem> getMasterManagerList() {
        return masterManagerList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through the
     * getter.
     */
    public void setMasterManagerList(ArrayList<MemberItem> masterManagerList) {
        this.masterManagerList = masterManagerList;
    }

    public ArrayList<MemberItem> getAssistantManagerList() {
        return assistantManagerList;
    }

    public void setAssistantManagerList(ArrayList<MemberItem> assistantManagerList) {
        this.assistantManagerList = assistantManagerList;
    }

    public ArrayList<MemberItem> getNormalUserList() {
        return normalUserList;
    }

    public void setNormalUserList(ArrayList<MemberItem> normalUserList) {
        this.normalUserList = normalUserList;
    }

    public int getAlreadyOpenPackageNum() {
        return alreadyOpenPackageNum;
    }

    public void setAlreadyOpenPackageNum(int alreadyOpenPackageNum) {
        this.alreadyOpenPackageNum = alreadyOpenPackageNum;
    }

    public int getCompanyUserNum() {
        return companyUserNum;
    }

    public void setCompanyUserNum(int companyUserNum) {
        this.companyUserNum = companyUserNum;
    }

    public int getHasOpenPackageNum() {
        return hasOpenPackageNum;
    }

    public void setHasOpenPackageNum(int hasOpenPackageNum) {
        this.hasOpenPackageNum = hasOpenPackageNum;
    }
}
