/*
 * Response holding two lists of CompanyItem, regular and auth. Both have getters only, so a caller
 * must check each for null when it was never filled.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetUserCompanyListResponse extends RequestReponse {

    private ArrayList<CompanyContent.CompanyItem> regularCompanyList;
    private ArrayList<CompanyContent.CompanyItem> authCompanyList;

    public ArrayList<CompanyContent.CompanyItem> getRegularCompanyList() {
        return regularCompanyList;
    }

    public ArrayList<CompanyContent.CompanyItem> getAuthCompanyList() {
        return authCompanyList;
    }
}
