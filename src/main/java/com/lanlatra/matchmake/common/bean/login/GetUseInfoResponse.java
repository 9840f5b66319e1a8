/*
 * Reply to the user-info request that BaseInfo.updateUserInfoFromNet sends. It holds the profile
 * and, beside it, the VIP levels, company package status, an update flag and a payment-password
 * flag. BaseInfo copies the four VIP ints into the profile before saving it.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUseInfoResponse extends RequestReponse {
    private boolean update;// 是否需要更新

    /**
     * Exposed only through getUserInfoItem, with no setter, so it is filled by whatever builds the
     * reply.
     */
    private UserInfoItem userInfo;

    /**
     * Ints rather than booleans; BaseInfo treats any nonzero value as true.
     */
    private int isVIPUser;
    private int isCompanyVIP;
    private int isSilverVIP;
    private int isGoldVIP;
    private String isOpenCompanyPackage;// 公司版是否通过营业执照审核

    private boolean hasPaymentPassword;//是否设置支付密码


    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public UserInfoItem getUserInfoItem() {
        return userInfo;
    }

    public int getIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(int isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public int getIsCompanyVIP() {
        return isCompanyVIP;
    }

    public int getIsSilverVIP() {
        return isSilverVIP;
    }

    public int getIsGoldVIP() {
        return isGoldVIP;
    }

    public String getIsOpenCompanyPackage() {
        return isOpenCompanyPackage;
    }

    public void setIsOpenCompanyPackage(String isOpenCompanyPackage) {
        this.isOpenCompanyPackage = isOpenCompanyPackage;
    }

    public boolean isHasPaymentPassword() {
        return hasPaymentPassword;
    }

    public void setHasPaymentPassword(boolean hasPaymentPassword) {
        this.hasPaymentPassword = hasPaymentPassword;
    }
}
