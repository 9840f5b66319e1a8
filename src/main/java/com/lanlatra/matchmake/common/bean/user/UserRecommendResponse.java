/*
 * Holds a list of recommended UserInfoItem entries on top of the RequestReponse fields.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

public class UserRecommendResponse extends RequestReponse {
    List<UserInfoItem> recommendUserList;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show through. It
     * returns null if the list was never set.
     */
    public List<UserInfoItem> getRecommendUserList() {
        return recommendUserList;
    }

    public void setRecommendUserList(List<UserInfoItem> recommendUserList) {
        this.recommendUserList = recommendUserList;
    }

}
