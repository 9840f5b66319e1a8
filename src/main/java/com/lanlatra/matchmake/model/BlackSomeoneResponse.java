/*
 * Carries whether blacklisting needs a further confirmation from the user.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：5_11_4
 * <br/>
 *返回参数字段：needConfirm
 *<br/>
 * needConfirm：默认是0  1：需要确认
 *
 */
public class BlackSomeoneResponse extends RequestReponse {
    /**
     * Starts as "0", so isNeedConfirm reports false unless a "1" is stored.
     */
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
