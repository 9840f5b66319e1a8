/*
 * Response to a group-creation call that adds the new group's id to what RequestReponse carries.
 * The id can only be read here, since no setter exists.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

public class CreateCompanyGroupResponse extends RequestReponse {

    private String groupId;

    public CreateCompanyGroupResponse() {
    }

    public String getGroupId() {
        return groupId;
    }

}
