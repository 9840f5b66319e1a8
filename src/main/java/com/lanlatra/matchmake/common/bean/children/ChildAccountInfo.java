/*
 * Extends UserInfoItem with a user id, an account id and a relation state taken from three string
 * codes, so one object describes a linked account together with how far its link has got.
 * GetUserChildrenListResponse and GetUserVoByPhoneResponse both carry it.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class ChildAccountInfo extends UserInfoItem {

    public static final String RELATION_STATE_BUILDED = "2";//已建立
    public static final String RELATION_STATE_BUILDING = "1";//等待确认
    public static final String RELATION_STATE_NO = "0";//无绑定关系


    private String userBaseId;//用户id
    /**
     * Defaults to RELATION_STATE_NO, so an object whose state is never set reads as unlinked;
     * setRelationState takes any string, not only the three constants.
     */
    private String relationState = RELATION_STATE_NO;//关系状态
    private String userChildrenId;//帐号id

    public String getUserBaseId() {
        return userBaseId;
    }

    public void setUserBaseId(String userBaseId) {
        this.userBaseId = userBaseId;
    }

    public String getRelationState() {
        return relationState;
    }

    public void setRelationState(String relationState) {
        this.relationState = relationState;
    }

    public String getUserChildrenId() {
        return userChildrenId;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
