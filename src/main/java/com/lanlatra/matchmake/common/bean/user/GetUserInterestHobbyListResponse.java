/*
 * Holds the interest-hobby reply as a list of MultiChoiceItem entries; the setter stores the list
 * it is given, not a copy, so later changes to that list show through the getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;

import java.util.ArrayList;

public class GetUserInterestHobbyListResponse extends RequestReponse {
    private ArrayList<MultiChoiceItem> userInterestHobbyList;

    public ArrayList<MultiChoiceItem> getUserInterestHobbyList() {
        return userInterestHobbyList;
    }

    public void setUserInterestHobbyList(ArrayList<MultiChoiceItem> userInterestHobbyList) {
        this.userInterestHobbyList = userInterestHobbyList;
    }
}
