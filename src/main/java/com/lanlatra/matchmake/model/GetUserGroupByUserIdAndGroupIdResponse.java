/*
 * Response wrapping a single UserGroupMap with a getter and setter; the getter returns null until
 * the map is set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserGroupMap;

public class GetUserGroupByUserIdAndGroupIdResponse extends RequestReponse {

    private UserGroupMap userGroupMap;

    public UserGroupMap getUserGroupMap() {
        return userGroupMap;
    }

    public void setUserGroupMap(UserGroupMap userGroupMap) {
        this.userGroupMap = userGroupMap;
    }
}
