/*
 * Request body for a public matchmaker's detail. The constructor sets the address, the token
 * carries EncryptField, and toUserId is a plain field set alongside it.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 红娘详细请求
 */

@EncryptRequest
public class HnDetailsRequest extends IHttpRequest {

    /**
     *用户token
     */
    @EncryptField
    private String userToken;

    /**
     * Sent without the EncryptField marker, unlike userToken, and stored exactly as passed to the
     * setter.
     */
    private String toUserId;

    public HnDetailsRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPublicMatchmakerDetail.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken(){
        return userToken;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
