/*
 * Reply to a group-creation call. It carries the created group as a GroupInfo alongside what
 * RequestReponse holds.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.RequestReponse;

public class CreateUserGroupResponse extends RequestReponse {

    /**
     * This is null until setUserGroupVo is called or the value is filled from outside.
     */
    private GroupInfo userGroupVo;

    public GroupInfo getUserGroupVo() {
        return userGroupVo;
    }

    public void setUserGroupVo(GroupInfo userGroupVo) {
        this.userGroupVo = userGroupVo;
    }
}
