/*
 * Feedback request bundling the message text with app version, phone model, network, device id and
 * user token. The constructor fixes the endpoint on url. Every field is a String that stays null
 * until its setter is called.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class FeedbackRequest extends IHttpRequest {

    private String appVersion;
    private String content;
    private String mobileModel;
    private String mobileNetwork;
    /**
     * The device fields are set separately from content, so the caller fills each one it has
     * before sending.
     */
    private String mobileUuid;
    /**
     * Only userToken is marked with EncryptField; the feedback text and device details are not.
     */
    @EncryptField
    private String userToken;

    public FeedbackRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/feedback.do";
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setMobileNetwork(String mobileNetwork) {
        this.mobileNetwork = mobileNetwork;
    }

    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
