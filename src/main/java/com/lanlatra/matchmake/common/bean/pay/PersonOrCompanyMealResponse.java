/*
 * Response holding two package lists, personal entries as PersonMeal and group entries as
 * CompanyMeal, plus two separate image strings, lifePrivilegeImage and featurePrivilegeImage. The
 * Javadoc sample shows the keys of each entry, with prices and limits as strings. Nothing in this
 * class decides which list gets filled, so callers should be ready for either list to be null and
 * check both.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class PersonOrCompanyMealResponse extends RequestReponse {

    /**
     * personalPackageMapList : [{"personalPackageId":"123","personalPackageNumLimit":"1000","lifeIcon":"图片","price":"23.00","marketPrice":"11.00","priceUnit":"元/年","personalPackageName":"影楼套餐"},{"personalPackageId":"123","personalPackageNumLimit":"1000","lifeIcon":"图片","price":"23.00","marketPrice":"11.00","priceUnit":"元/年","personalPackageName":"影楼套餐"}]
     * groupPackageMapList : [{"groupPackageId":"公司套餐id","groupPackageName":"套餐名称","groupPackageNumLimit":"20","groupIcon":"关联图标","price":"123.00","marketPrice":"123.00","priceUnit":"元/年"}]
     */

    private ArrayList<PersonMeal> personalPackageMapList;
    /**
     * Element type is CompanyMeal, not the CompanyService used by GetMyServiceListResponse.
     */
    private ArrayList<CompanyMeal> groupPackageMapList;
    private String lifePrivilegeImage;
    /**
     * GetMyServiceListResponse also declares a field of this name; the two classes share no code,
     * so a change to one does not reach the other.
     */
    private String featurePrivilegeImage;

    public String getLifePrivilegeImage() {
        return lifePrivilegeImage;
    }

    public void setLifePrivilegeImage(String lifePrivilegeImage) {
        this.lifePrivilegeImage = lifePrivilegeImage;
    }

    public ArrayList<PersonMeal> getPersonalPackageMapList() {
        return personalPackageMapList;
    }

    public void setPersonalPackageMapList(ArrayList<PersonMeal> personalPackageMapList) {
        this.personalPackageMapList = personalPackageMapList;
    }

    public String getFeaturePrivilegeImage() {
        return featurePrivilegeImage;
    }

    public void setFeaturePrivilegeImage(String featurePrivilegeImage) {
        this.featurePrivilegeImage = featurePrivilegeImage;
    }

    public ArrayList<CompanyMeal> getGroupPackageMapList() {
        return groupPackageMapList;
    }

    public void setGroupPackageMapList(ArrayList<CompanyMeal> groupPackageMapList) {
        this.groupPackageMapList = groupPackageMapList;
    }
}
