/*
 * Response for setting the default company; beyond what RequestReponse carries it holds a
 * UserInfoBean in userMap, which is null until set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;

/**
 * 设置默认公司返回
 */

public class SetDefaultCompanyResponse extends RequestReponse {

    private UserInfoBean userMap;

    public UserInfoBean getUserMap() {
        return userMap;
    }

    public void setUserMap(UserInfoBean userMap) {
        this.userMap = userMap;
    }


}
