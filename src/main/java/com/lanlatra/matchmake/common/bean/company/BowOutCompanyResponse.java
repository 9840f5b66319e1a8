/*
 * Adds one UserInfoItem, userMap, to RequestReponse; nothing here assigns it, so getUserMap
 * returns null until it is filled.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class BowOutCompanyResponse extends RequestReponse {
    private UserInfoItem userMap;

    public UserInfoItem getUserMap() {
        return userMap;
    }

}
