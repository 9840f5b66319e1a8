/*
 * Response for getCadreCompanyList carrying, beside the RequestReponse fields, a list of
 * CompanyContent.CompanyItem entries read and replaced through a plain getter and setter; the list
 * is null until assigned.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

@EncryptRequest()
public class GetCadreCompanyListReponse extends RequestReponse {

    private ArrayList<CompanyContent.CompanyItem> companyList;

    public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<CompanyContent.CompanyItem> companyList) {
        this.companyList = companyList;
    }
}
