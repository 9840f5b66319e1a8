/*
 * Reply to the company-detail call. It holds member counts, the company item, admin status, the
 * picture album, a cadre list, the master managers, a follow flag and package details. Most fields
 * have getters only and are filled from outside the class. Several getters appear before the
 * fields they read, because the field declarations are spread through the class.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.usercenter.item.CadreItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserPicListItem;

import java.util.ArrayList;
import java.util.List;

public class GetCompanyDetailResponse extends RequestReponse {

    private String appAdminPic;//后台客服头像
    /*人数数据*/
    private String singleUserNumber;
    /**
     * Single, married and total counts are Strings, while the gender counts further down are ints,
     * so each kind needs different handling.
     */
    private String marriedUserNumber;
    private String totalUserNumber;
    private String tips;
    /**
     * The pending-auth count is a String with a getter only.
     */
    private String waitAuthNumber;

    /**
     * The company is a nested CompanyContent.CompanyItem rather than a top-level bean.
     */
    private CompanyContent.CompanyItem company;

    public String getAppAdminPic() {
        return appAdminPic;
    }

    public String getSingleUserNumber() {
        return singleUserNumber;
    }

    public String getMarriedUserNumber() {
        return marriedUserNumber;
    }

    public String getTotalUserNumber() {
        return totalUserNumber;
    }

    public String getTips() {
        return tips;
    }

    public String getWaitAuthNumber() {
        return waitAuthNumber;
    }

    public CompanyContent.CompanyItem getCompany() {
        return company;
    }

    /**
     * This returns an int that is 0 when nothing was filled in.
     */
    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public ArrayList<UserPicListItem> getCompanyPicList() {
        return companyPicList;
    }

    public int getCompanyMaleCount() {
        return companyMaleCount;
    }

    /**
     * The capital M in FeMale is part of this getter's name and the field's name.
     */
    public int getCompanyFeMaleCount() {
        return companyFeMaleCount;
    }

    public ArrayList<CadreItem> getCadreList() {
        return cadreList;
    }

    private int companyAdminStatus;

    private ArrayList<UserPicListItem> companyPicList;/*图集*/

    private int companyMaleCount; /*企业男性成员数量*/

    private int companyFeMaleCount; /*企业女性成员数量*/

    /**
     * This is null when no cadre list was filled; callers should check for null before iterating.
     */
    private ArrayList<CadreItem> cadreList; /*企业干部列表*/

    /**
     * This is a primitive boolean, so it reads false when unset.
     */
    private boolean hasConcern;

    private List<UserInfoBean> masterManagerList;

    public List<UserInfoBean> getMasterManagerList() {
        return masterManagerList;
    }

    public void setMasterManagerList(List<UserInfoBean> masterManagerList) {
        this.masterManagerList = masterManagerList;
    }

    /**
     * The accessor is named hasConcern, without a get or is prefix.
     */
    public boolean hasConcern() {
        return hasConcern;
    }

    /**
     * This is a String, not a boolean, so its meaning depends on the text the caller compares
     * against.
     */
    private String isOpenCompanyPackage;

    public String getIsOpenCompanyPackage() {
        return isOpenCompanyPackage;
    }

    public void setIsOpenCompanyPackage(String isOpenCompanyPackage) {
        this.isOpenCompanyPackage = isOpenCompanyPackage;
    }

    private String groupPackageName;
    /**
     * The package expiry date is a String with a getter and a setter.
     */
    private String expiryDate;

    public String getGroupPackageName() {
        return groupPackageName;
    }

    public void setGroupPackageName(String groupPackageName) {
        this.groupPackageName = groupPackageName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
