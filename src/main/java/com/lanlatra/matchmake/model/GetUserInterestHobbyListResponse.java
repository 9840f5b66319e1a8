/*
 * Response holding the interest hobby list as MultiChoiceItem entries. Its getter and setter pass
 * the same List reference straight through.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.MultiChoiceItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetUserInterestHobbyListResponse extends RequestReponse {
    private List<MultiChoiceItem> userInterestHobbyList;

    public List<MultiChoiceItem> getUserInterestHobbyList() {
        return userInterestHobbyList;
    }

    public void setUserInterestHobbyList(List<MultiChoiceItem> userInterestHobbyList) {
        this.userInterestHobbyList = userInterestHobbyList;
    }
}
