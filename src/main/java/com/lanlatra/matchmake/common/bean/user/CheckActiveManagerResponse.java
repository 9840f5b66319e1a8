/*
 * Response to checkActiveManager exposing a list of CompanyContent.CompanyItem entries through a
 * getter; it defines no setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class CheckActiveManagerResponse extends RequestReponse {

    private ArrayList<CompanyContent.CompanyItem> activeAdminCompanyList;

    public ArrayList<CompanyContent.CompanyItem> getActiveAdminCompanyList() {
        return activeAdminCompanyList;
    }
}
