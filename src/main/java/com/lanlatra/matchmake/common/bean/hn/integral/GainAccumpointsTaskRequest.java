/*
 * Describes a call that claims points for a task. The constructor sets the endpoint, and the
 * caller supplies the user token and a task type string.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * @Title: GainAccumpointsTaskRequest
 * @Package com.lanlatra.matchmake.common.bean.hn.integral
 * @Description: 获取积分
 */
@EncryptRequest
public class GainAccumpointsTaskRequest extends IHttpRequest {
    /**
     * Only the token is flagged with EncryptField; taskType stays a plain field.
     */
    @EncryptField
    private String userToken;

    /**
     * Free-form string with no check here, so null or any value set by the caller is kept as is.
     */
    private String taskType;

    public GainAccumpointsTaskRequest() {
        // Uses the 5_10_5 path prefix, the same as the task-list request and unlike the detail and
        // exchange requests, which use 5_10_4.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/gainAccumpointsTask.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
