/*
 * Request for userTopicConcern.do carrying a user token and a topic id, with a getter and a setter
 * for each.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UserTopicConcernRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * The topic id is kept as a String and is not validated here.
     */
    private String topicId;

    public UserTopicConcernRequest() {
        super();
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/userTopicConcern.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
