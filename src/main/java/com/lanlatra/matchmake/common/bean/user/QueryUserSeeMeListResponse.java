/*
 * Holds the reply for the user-see-me list: an unlock flag, a voucher count, a total count, a VIP
 * flag and the list of UserSeeMeInfo entries, each with a getter and setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class QueryUserSeeMeListResponse extends RequestReponse{


    /**
     * Booleans default to false and ints to 0, so a field left unassigned reads as no unlock
     * needed, as a non-VIP user or as a zero count.
     */
    private boolean isNeedUnLock;
    private int voucherCount;
    private int userSeeMeCount;
    private boolean isVIPUser;
    private List<UserSeeMeInfo> userSeeMeList;

    public boolean isIsNeedUnLock() {
        return isNeedUnLock;
    }

    public void setIsNeedUnLock(boolean isNeedUnLock) {
        this.isNeedUnLock = isNeedUnLock;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public int getUserSeeMeCount() {
        return userSeeMeCount;
    }

    public void setUserSeeMeCount(int userSeeMeCount) {
        this.userSeeMeCount = userSeeMeCount;
    }

    public boolean isIsVIPUser() {
        return isVIPUser;
    }

    public void setIsVIPUser(boolean isVIPUser) {
        this.isVIPUser = isVIPUser;
    }

    public List<UserSeeMeInfo> getUserSeeMeList() {
        return userSeeMeList;
    }

    public void setUserSeeMeList(List<UserSeeMeInfo> userSeeMeList) {
        this.userSeeMeList = userSeeMeList;
    }
}
