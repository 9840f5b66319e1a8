/*
 * Reply for one resource's details. It holds a single CustomItem that is null until set, and the
 * getter returns that same object.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;

/**
 * 获取资源详情
 */

public class HnResourceResponse extends RequestReponse {
    private CustomItem resource;

    public CustomItem getResource() {
        return resource;
    }

    public void setResource(CustomItem resource) {
        this.resource = resource;
    }

}
