/*
 * Extends UserInfoBean with a recommendation flag and two integer codes, VIP membership and user
 * type, each read and written through a plain getter and setter pair.
 */
package com.lanlatra.matchmake.bean;

public class UserInfoFate extends UserInfoBean {
    private boolean isRecommend;
    private int isVIPUser; //	1为：VIP会员,0:普通会员

    private int userType; //1为：公共用户


    /**
     * The getter keeps the field's is prefix, so the accessor is isIsRecommend rather than
     * isRecommend.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
