/*
 * Reply carrying the blacklist as a List of AttentionBean entries.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

/**
 * 获取黑名单列表
 */
public class GetBlackUserListResponse extends RequestReponse {

    /**
     * This is declared as List, unlike other responses that use ArrayList, so the setter accepts
     * any List implementation.
     */
    private List<AttentionBean> blackUserMapList;

    public List<AttentionBean> getBlackUserMapList() {
        return blackUserMapList;
    }

    public void setBlackUserMapList(List<AttentionBean> blackUserMapList) {
        this.blackUserMapList = blackUserMapList;
    }
}
