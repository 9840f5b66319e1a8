/*
 * Adds managerCompanyList, a list of CompanyContent.CompanyItem, to RequestReponse through a
 * getter only; it reads null until filled.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class GetUserManageCompanyListResponse extends RequestReponse {
    private ArrayList<CompanyContent.CompanyItem> managerCompanyList;

    public ArrayList<CompanyContent.CompanyItem> getManagerCompanyList() {
        return managerCompanyList;
    }

}
