/*
 * Extends RequestReponse with two lists of CompanyContent.CompanyItem, one general and one for
 * concerned companies, exposed only through getters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class SearchCompanyResponse extends RequestReponse {
    private ArrayList<CompanyContent.CompanyItem> companyList;
    private ArrayList<CompanyContent.CompanyItem> concernCompanyMapList;

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
        return companyList;
    }

    public ArrayList<CompanyContent.CompanyItem> getConcernCompanyMapList() {
        return concernCompanyMapList;
    }
}
