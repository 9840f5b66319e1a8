/*
 * Reply listing resources as HnResourceBean entries, a type nested in RecommendHnResponse.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

/**
 * 获取资源列表
 */

public class HnResourceListResponse extends RequestReponse {
    /**
     * Has no access modifier, so classes in this package can read and replace the list directly,
     * bypassing the accessors.
     */
    List<RecommendHnResponse.HnResourceBean> resourceList;

    public List<RecommendHnResponse.HnResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<RecommendHnResponse.HnResourceBean> resourceList) {
        this.resourceList = resourceList;
    }
}
