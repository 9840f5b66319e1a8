/*
 * Response returning the userChildrenId produced by the link request; that id is the value the
 * agree, cancel, query and update requests here take as input.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 申请关联真实帐号
 *
 */

public class RelationChildrenByUserChildrenBaseIdResponse extends RequestReponse {
    private String userChildrenId;

    public String getUserChildrenId() {
        return userChildrenId;
    }
}
