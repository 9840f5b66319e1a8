/*
 * Response adding a group count to RequestReponse; groupCount reads 0 when it was never filled.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserGroupCountResponse extends RequestReponse {

    private int groupCount;

    public GetUserGroupCountResponse() {
    }

    public int getGroupCount() {
        return groupCount;
    }

}
