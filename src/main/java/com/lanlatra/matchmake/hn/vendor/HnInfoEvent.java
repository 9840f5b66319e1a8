/*
 * Carries one matchmaker UserInfoItem as an event; senders and receivers share the same mutable
 * reference through the getter and setter.
 */
package com.lanlatra.matchmake.hn.vendor;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class HnInfoEvent {

    UserInfoItem userInfo;

    public HnInfoEvent(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoItem getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }
}
