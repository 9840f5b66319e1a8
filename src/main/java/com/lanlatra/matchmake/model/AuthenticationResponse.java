/*
 * Carries the real-name authentication state: how many attempts were made today, the status type,
 * and whether a review is pending.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：
 * <br/>
 * 返回参数字段：userRealNameAuthToDayNum、userRealNameAuthStatus、userAuthWaitCheck
 * <br/>
 * userRealNameAuthToDayNum： 当天请求次数
 * <br/>
 * userRealNameAuthStatus： 认证状态类型
 * <br/>
 * userAuthWaitCheck: 正在等待审核 1为正在等待审核
 */

public class AuthenticationResponse extends RequestReponse {
    /**
     * Primitive ints read as 0 when never set, so a missing count looks the same as zero attempts.
     */
    private int  userRealNameAuthToDayNum;
    private int  userRealNameAuthStatus;
    /**
     * A value of 1 marks a pending review; as an int it is 0 when unset.
     */
    private int  userAuthWaitCheck;

    public int getUserRealNameAuthToDayNum() {
        return userRealNameAuthToDayNum;
    }

    public void setUserRealNameAuthToDayNum(int userRealNameAuthToDayNum) {
        this.userRealNameAuthToDayNum = userRealNameAuthToDayNum;
    }

    public int getUserRealNameAuthStatus() {
        return userRealNameAuthStatus;
    }

    public void setUserRealNameAuthStatus(int userRealNameAuthStatus) {
        this.userRealNameAuthStatus = userRealNameAuthStatus;
    }

    public int getUserAuthWaitCheck() {
        return userAuthWaitCheck;
    }

    public void setUserAuthWaitCheck(int userAuthWaitCheck) {
        this.userAuthWaitCheck = userAuthWaitCheck;
    }
}
