/*
 * Response that carries only a shopId string, returned by getShopId and null when none was
 * populated.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveMatchmakerShopAuditResponse extends RequestReponse {

    private String shopId;

    public SaveMatchmakerShopAuditResponse() {
    }

    public String getShopId() {
        return shopId;
    }

}
