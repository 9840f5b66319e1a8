/*
 * Extends UserInfoItem with a relation state, an account id and a phone, and is the type
 * GetBuildChildrenRelationInfoResponse returns.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class ParentAccountInfo extends UserInfoItem {

    public static final String RELATION_STATE_BUILDED = "2";//已建立
    public static final String RELATION_STATE_BUILDING = "1";//等待确认

    /**
     * Defaults to RELATION_STATE_BUILDING ("1"), unlike ChildAccountInfo, which starts at "0";
     * this class names only the pending and built codes, and its setter accepts any string.
     */
    private String relationState = RELATION_STATE_BUILDING;
    private String userChildrenId;
    private String phone;

    public String getRelationState() {
        return relationState;
    }

    public void setRelationState(String relationState) {
        this.relationState = relationState;
    }

    public String getUserChildrenId() {
        return userChildrenId;
    }

    public String getPhone() {
        return phone;
    }
}
