/*
 * Response holding a list of ChildAccountInfo entries. Each entry carries its own relation state,
 * so one list can mix linked, pending and unlinked accounts; the getter returns the stored list
 * object itself.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

/**
 * 查询真实用户所有的关联用户列表
 *
 */

public class GetUserChildrenListResponse extends RequestReponse {

    private List<ChildAccountInfo> mapList;

    public List<ChildAccountInfo> getMapList() {
        return mapList;
    }

    public void setMapList(List<ChildAccountInfo> mapList) {
        this.mapList = mapList;
    }
}
