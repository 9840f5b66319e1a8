/*
 * Holds the parameters for ending contact with another user: the token, target id, reason and a
 * friend status.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、searchUserId、reason、makeFriendStatus
 * <br/>
 * userToken：必填，SSO返回的UserToken
 * <br/>
 * searchUserId：必填，被关闭的用户id
 * <br/>
 * reason：必填，原因 取 0、1、2
 * 0：已经找到心仪的对象
 * 1：异地无法接受
* 2：不想结婚了
*
*/
@EncryptRequest
public class ColeseFriendsRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String searchUserId;
    /**
     * A string code sent unchecked, so callers pass "0", "1" or "2" as text rather than as an int.
     */
    private String reason;
    /**
     * Not described by the class comment; it is sent under the key makeFriendStatus when non-null.
     */
    private String makeFriendStatus;

    public void setSearchUserId(String searchUserId) {
        this.searchUserId = searchUserId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ColeseFriendsRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_8/updateMakeFriendStatus.do" ;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setMakeFriendStatus(String makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }
}
