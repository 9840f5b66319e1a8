/*
 * Response model for a rebind call that exposes its single boolean status through a getter. The
 * status starts false until assigned.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class RebindResponse extends RequestReponse {

    /**
     * true为换绑成功
     * false为换绑失败
     */
    private boolean rebindStatus;

    public boolean isRebindStatus() {
        return rebindStatus;
    }

}
