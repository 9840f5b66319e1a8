/*
 * Holds one company's detail on top of RequestReponse: the CompanyItem itself, its picture list,
 * male and female counts, cadre and master-manager lists, the caller's concern flag and package
 * fields. Most fields have getters only; masterManagerList and the three package strings also have
 * setters. Unassigned fields read as null, 0 or false by Java defaults.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.item.CadreItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;
import java.util.List;

public class GetCompanyDetailResponse extends RequestReponse {
    private CompanyContent.CompanyItem company;
    /**
     * Plain int with no named constants here; it reads 0 when absent.
     */
    private int companyAdminStatus;
    private ArrayList<UserPicListItem> companyPicList;
    private int companyMaleCount;
    private int companyFeMaleCount;
    private ArrayList<CadreItem> cadreList;
    private List<UserInfoItem> masterManagerList;
    /**
     * Boolean that defaults to false, so a missing value reads as not concerned.
     */
    private boolean hasConcern;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text; it is null when
     * unset.
     */
    private String isOpenCompanyPackage;
    private String groupPackageName;
    private String expiryDate;

    public CompanyContent.CompanyItem getCompany() {
        return company;
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public ArrayList<UserPicListItem> getCompanyPicList() {
        return companyPicList;
    }

    public int getCompanyMaleCount() {
        return companyMaleCount;
    }

    public int getCompanyFeMaleCount() {
        return companyFeMaleCount;
    }

    public ArrayList<CadreItem> getCadreList() {
        return cadreList;
    }

    public List<UserInfoItem> getMasterManagerList() {
        return masterManagerList;
    }

    public void setMasterManagerList(List<UserInfoItem> masterManagerList) {
        this.masterManagerList = masterManagerList;
    }

    /**
     * Getter named without a get or is prefix; it returns the hasConcern field directly.
     */
    public boolean hasConcern() {
        return hasConcern;
    }


    public String getIsOpenCompanyPackage() {
        return isOpenCompanyPackage;
    }

    public void setIsOpenCompanyPackage(String isOpenCompanyPackage) {
        this.isOpenCompanyPackage = isOpenCompanyPackage;
    }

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
