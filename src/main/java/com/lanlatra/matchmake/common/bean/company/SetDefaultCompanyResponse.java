/*
 * Response carrying a UserInfoItem in userMap. Unlike the other responses here, it offers both a
 * getter and a setter for its field.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

/**
 * 设置默认职业信息响应体
 *
 */
public class SetDefaultCompanyResponse extends RequestReponse {

    private UserInfoItem userMap;

    public UserInfoItem getUserMap() {
        return userMap;
    }

    public void setUserMap(UserInfoItem userMap) {
        this.userMap = userMap;
    }
}
