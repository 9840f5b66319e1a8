/*
 * Request for the hot topic list that carries only the userToken, marked @EncryptField, with the
 * endpoint fixed in the constructor.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_话题本首页_热门排行榜
 */

@EncryptRequest
public class TopicHotListRequest extends IHttpRequest {

    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    /**
     * Joins WebUrl.WEB_BASE_ADDRESS with this path into the inherited url field.
     */
    public TopicHotListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_6/getHotTopicList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
