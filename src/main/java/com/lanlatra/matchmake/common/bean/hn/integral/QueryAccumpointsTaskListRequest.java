/*
 * Describes the call that fetches the list of points tasks. The constructor sets the endpoint, and
 * the only input is the user token.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * @Title: QueryAccumpointsTaskListRequest
 * @Package com.lanlatra.matchmake.common.bean.hn.integral
 * @Description: 积分任务列表
 */
@EncryptRequest
public class QueryAccumpointsTaskListRequest extends IHttpRequest {
    /**
     * Sole field, marked with EncryptField for the class-level EncryptRequest handling.
     */
    @EncryptField
    private String userToken;

    public QueryAccumpointsTaskListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/queryAccumpointsTaskList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
