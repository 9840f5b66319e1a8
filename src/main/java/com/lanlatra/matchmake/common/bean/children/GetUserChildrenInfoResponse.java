/*
 * Response that wraps a single UserInfoItem for the requested account, exposed through a getter
 * only; the field starts as null.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

/**
 * 查询真实用户帐号信息
 *
 */

public class GetUserChildrenInfoResponse extends RequestReponse {

    private UserInfoItem userChildInfo;

    public UserInfoItem getUserChildInfo() {
        return userChildInfo;
    }
}
