/*
 * Response holding one ParentAccountInfo under the field name map and a dataState string. The
 * account has a getter only, while dataState can also be set.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 查询单个真实绑定帐号
 *
 */

public class GetBuildChildrenRelationInfoResponse extends RequestReponse {

    private ParentAccountInfo map;
    private String dataState;

    public ParentAccountInfo getMap() {
        return map;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }
}
