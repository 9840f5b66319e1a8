/*
 * Describes the blackSomeone call aimed at one user. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken, toUserId and confirm are filled through setters.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class BlackSomeoneRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    // 不再联系某人

    private String confirm;

    private String toUserId;

    public BlackSomeoneRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/blackSomeone.do";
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

    /**
     * confirm is a free-form string with no default here, so it stays null unless set.
     */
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
