/*
 * Reply carrying one status string, readable through getStatus and with no setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class MatchCadreResponse extends RequestReponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
