/*
 * Holds the token, confirm flag and target id for following another user. The fields and their
 * handling match the blacklist request, and only userToken is encrypted by BaseRequest.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_11_4
 * <br/>
 * 参数字段：userToken、confirm、toUserId
 * <br/>
 * userToken：登陆成功后sso返回的userToken
 * <br/>
 * confirm：是否确认
 * <br/>
 * toUserId：关注那个人id
 *
 */
@EncryptRequest
public class ConcernSomeoneRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * A String sent as set; when it is null, Gson drops it and the request carries no confirm key
     * at all.
     */
    private String confirm;
    private String toUserId;

    public ConcernSomeoneRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do" ;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
