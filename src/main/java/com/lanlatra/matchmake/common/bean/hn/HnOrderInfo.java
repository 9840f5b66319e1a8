/*
 * An order record from MatchmakerCustomerOrder extended with two UserInfoItem records. Serializing
 * an instance succeeds only if both records, when non-null, are serializable too.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.io.Serializable;

/**
 * 红娘端订单信息
 */

public class HnOrderInfo extends MatchmakerCustomerOrder implements Serializable{
    //服务订单中真正的红娘
    private UserInfoItem matchmakerUserInfo;
    //购买服务的新人
    private UserInfoItem userInfo;

    public UserInfoItem getMatchmakerUserInfo() {
        return matchmakerUserInfo;
    }

    public void setMatchmakerUserInfo(UserInfoItem matchmakerUserInfo) {
        this.matchmakerUserInfo = matchmakerUserInfo;
    }

    /**
     * The getter and setter store and return the same object, with no copy made.
     */
    public UserInfoItem getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }
}
