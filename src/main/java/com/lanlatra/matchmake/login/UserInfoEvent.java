/*
 * Wraps a single UserInfoItem, given to the constructor, in a package-private field.
 */
package com.lanlatra.matchmake.login;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class UserInfoEvent {
    UserInfoItem userInfo;

    public UserInfoEvent(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }
}
