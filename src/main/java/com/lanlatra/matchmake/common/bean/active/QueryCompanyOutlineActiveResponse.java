/*
 * Response returning a company's outline actives as an ActiveItem list, readable through its
 * getter only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryCompanyOutlineActiveResponse extends RequestReponse {
    private ArrayList<ActiveItem> companyOutlineActiveList;

    public ArrayList<ActiveItem> getCompanyOutlineActiveList() {
        return companyOutlineActiveList;
    }
}
