/*
 * Reply wrapper holding a single UserGroupMap for a user and group pair; it is null until
 * setUserGroupMap is called.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.UserGroupMap;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserGroupByUserIdAndGroupIdResponse extends RequestReponse {

    private UserGroupMap userGroupMap;

    public UserGroupMap getUserGroupMap() {
        return userGroupMap;
    }

    public void setUserGroupMap(UserGroupMap userGroupMap) {
        this.userGroupMap = userGroupMap;
    }
}
