/*
 * Response with three int status fields, named for qq, wx and apple, and a phone string, each with
 * a getter and setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetLoginThirdListResponse extends RequestReponse {

    /**
     * Each status is 0 when unset, and this class fixes no meaning for its values. phone stays
     * null until set.
     */
    private int qqNoStatus;
    private int wxNoStatus;
    private String phone;
    private int appleNoStatus;

    public int getQqNoStatus() {
        return qqNoStatus;
    }

    public void setQqNoStatus(int qqNoStatus) {
        this.qqNoStatus = qqNoStatus;
    }

    public int getAppleNoStatus() {
        return appleNoStatus;
    }

    public void setAppleNoStatus(int appleNoStatus) {
        this.appleNoStatus = appleNoStatus;
    }

    public int getWxNoStatus() {
        return wxNoStatus;
    }

    public void setWxNoStatus(int wxNoStatus) {
        this.wxNoStatus = wxNoStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
