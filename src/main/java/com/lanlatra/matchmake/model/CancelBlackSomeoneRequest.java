/*
 * Holds the token and target user id for removing someone from the blacklist. BaseRequest encrypts
 * the token and sends toUserId as plain text inside the compressed payload.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_00_3
 * <br/>
 * 参数字段：userToken、toUserId
 * <br/>
 * userToken：登陆成功后sso返回的userToken
 * <br/>
 * toUserId：取消拉黑的那个人id
 *
 */
@EncryptRequest
public class CancelBlackSomeoneRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * This request has no confirm field, unlike the blacklist request.
     */
    private String toUserId;

    public CancelBlackSomeoneRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelBlackSomeone.do" ;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
