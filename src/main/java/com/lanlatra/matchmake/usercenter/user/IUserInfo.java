/*
 * A one-method contract through which an implementer receives a UserInfoItem in search.
 */
package com.lanlatra.matchmake.usercenter.user;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public interface IUserInfo {
    void search(UserInfoItem userInfoItem);
}
