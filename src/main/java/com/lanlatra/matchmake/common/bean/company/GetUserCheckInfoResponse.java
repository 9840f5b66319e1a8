/*
 * Wraps an AuthMemberItem and a status string on top of RequestReponse, each with a getter and
 * setter that simply read or replace the field.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.AuthMemberItem;

public class GetUserCheckInfoResponse extends RequestReponse {
    private AuthMemberItem userCheckInfo;
    /**
     * A String, not an int, so callers compare text; it is null until set.
     */
    private String status;

    public AuthMemberItem getUserCheckInfo() {
        return userCheckInfo;
    }

    public void setUserCheckInfo(AuthMemberItem userCheckInfo) {
        this.userCheckInfo = userCheckInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
