/*
 * Adds companyPicList, a list of UserPicListItem, to RequestReponse. Nothing here assigns it, so
 * the getter returns null until it is filled.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class EditCompanyPicResponse extends RequestReponse {
    private ArrayList<UserPicListItem> companyPicList;

    public ArrayList<UserPicListItem> getCompanyPicList() {
        return companyPicList;
    }

}
