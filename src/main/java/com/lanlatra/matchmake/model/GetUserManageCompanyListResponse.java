/*
 * Response holding the list of companies the user manages as CompanyItem entries. It has a getter
 * but no setter, so the list is only ever filled from outside this class's methods.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetUserManageCompanyListResponse extends RequestReponse {
    private ArrayList<CompanyContent.CompanyItem> managerCompanyList;

    public ArrayList<CompanyContent.CompanyItem> getManagerCompanyList() {
        return managerCompanyList;
    }
}
