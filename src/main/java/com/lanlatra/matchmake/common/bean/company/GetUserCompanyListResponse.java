/*
 * Returns two lists of CompanyContent.CompanyItem on top of RequestReponse, regularCompanyList and
 * authCompanyList, through getters only; unassigned lists read as null.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent;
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
