/*
 * Response for user info, pairing the UserInfoBean with three boolean flags (payment password,
 * update, hobby update) and a VIP indicator. The primitive booleans default to false and isVIPUser
 * to 0 when never set, so a missing value cannot be told apart from an explicit false or 0.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;

public class GetUserInfoResponse extends RequestReponse {

    private UserInfoBean userInfo;
    private boolean hasPaymentPassword;
    private boolean update;
    private boolean updateHobby;

    /**
     * An int rather than a boolean, so callers compare it with numeric values instead of testing
     * it as a condition.
     */
    private int isVIPUser;

    public boolean isUpdateHobby() {
        return updateHobby;
    }

    public void setUpdateHobby(boolean updateHobby) {
        this.updateHobby = updateHobby;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isHasPaymentPassword() {
        return hasPaymentPassword;
    }

    public void setHasPaymentPassword(boolean hasPaymentPassword) {
        this.hasPaymentPassword = hasPaymentPassword;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }
}
