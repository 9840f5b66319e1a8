/*
 * Response to blackSomeone whose needConfirm string defaults to "0", so isNeedConfirm returns
 * false until the field holds exactly "1".
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class BlackSomeoneResponse extends RequestReponse {

    // 不再联系某人
    private String needConfirm = "0";


    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public boolean isNeedConfirm() {
        return "1".equals(needConfirm);
    }
}
