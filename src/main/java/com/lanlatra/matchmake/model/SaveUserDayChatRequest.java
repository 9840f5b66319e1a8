/*
 * Holds a user token, a target user id and a flag for a day-chat save call; the constructor fixes
 * the url, and the flag starts false until setSendMobileMsg changes it.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserDayChatRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    private String toUserId;

    /**
     * The field keeps the is prefix while the setter drops it, so the accessors are
     * isSendMobileMsg and setSendMobileMsg.
     */
    private boolean isSendMobileMsg;

    public SaveUserDayChatRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/saveUserDayChat.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public boolean isSendMobileMsg() {
        return isSendMobileMsg;
    }

    public void setSendMobileMsg(boolean sendMobileMsg) {
        isSendMobileMsg = sendMobileMsg;
    }

}
