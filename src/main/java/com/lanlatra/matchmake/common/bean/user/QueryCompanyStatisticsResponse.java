/*
 * Holds a company statistics reply as two separate lists of CompanyContent.CompanyItem,
 * cadreCompanyList and companyList, each with its own getter and setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

@EncryptRequest
public class QueryCompanyStatisticsResponse extends RequestReponse {

    /**
     * The two lists are independent fields: setting one leaves the other unchanged, and either
     * reads null until it is set.
     */
    private ArrayList<CompanyContent.CompanyItem> cadreCompanyList;

    private ArrayList<CompanyContent.CompanyItem> companyList;


    public ArrayList<CompanyContent.CompanyItem> getCadreCompanyList() {
        return cadreCompanyList;
    }

    public void setCadreCompanyList(ArrayList<CompanyContent.CompanyItem> cadreCompanyList) {
        this.cadreCompanyList = cadreCompanyList;
    }

    public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<CompanyContent.CompanyItem> companyList) {
        this.companyList = companyList;
    }
}
