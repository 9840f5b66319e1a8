/*
 * Holds one resource record as a CustomItem, the same item type used by the shop resource replies.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;

public class GetPublicMatchmakerResourceResponse extends RequestReponse{
    /**
     * Null until setResource is called.
     */
    private CustomItem resource;

    public CustomItem getResource() {
        return resource;
    }

    public void setResource(CustomItem resource) {
        this.resource = resource;
    }
}
