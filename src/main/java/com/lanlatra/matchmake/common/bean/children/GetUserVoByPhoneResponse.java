/*
 * Response wrapping one ChildAccountInfo; because that type starts at RELATION_STATE_NO, a
 * returned entry whose state is not filled in reads as unlinked.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserVoByPhoneResponse extends RequestReponse {


    private ChildAccountInfo userInfo;

    public ChildAccountInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChildAccountInfo userInfo) {
        this.userInfo = userInfo;
    }
}
