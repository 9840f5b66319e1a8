/*
 * Reply to the company-picture edit. It returns the resulting picture list as UserPicListItem
 * entries.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserPicListItem;

import java.util.ArrayList;

public class EditCompanyPicResponse extends RequestReponse {

    /**
     * This has no setter, so it is null unless filled from outside the class.
     */
    private ArrayList<UserPicListItem> companyPicList;

    public ArrayList<UserPicListItem> getCompanyPicList() {
        return companyPicList;
    }
}
