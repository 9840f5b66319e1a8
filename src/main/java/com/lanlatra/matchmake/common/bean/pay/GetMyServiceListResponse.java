/*
 * Response for a service listing that splits packages into company entries (CompanyService) and
 * personal entries (PersonService), plus one featurePrivilegeImage string, on top of what
 * RequestReponse holds. Each list getter returns the stored reference, which is null until it is
 * set.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetMyServiceListResponse extends RequestReponse {

    private ArrayList<CompanyService> companyGroupPackageListMap;
    private ArrayList<PersonService> userPersonalPackageListMap;
    /**
     * A single image value for the whole response, not one per package.
     */
    private String featurePrivilegeImage;

    public ArrayList<CompanyService> getCompanyGroupPackageListMap() {
        return companyGroupPackageListMap;
    }

    public void setCompanyGroupPackageListMap(ArrayList<CompanyService> companyGroupPackageListMap) {
        this.companyGroupPackageListMap = companyGroupPackageListMap;
    }

    public ArrayList<PersonService> getUserPersonalPackageListMap() {
        return userPersonalPackageListMap;
    }

    public void setUserPersonalPackageListMap(ArrayList<PersonService> userPersonalPackageListMap) {
        this.userPersonalPackageListMap = userPersonalPackageListMap;
    }

    public String getFeaturePrivilegeImage() {
        return featurePrivilegeImage;
    }

    public void setFeaturePrivilegeImage(String featurePrivilegeImage) {
        this.featurePrivilegeImage = featurePrivilegeImage;
    }
}
