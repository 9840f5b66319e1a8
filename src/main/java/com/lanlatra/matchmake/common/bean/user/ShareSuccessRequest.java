/*
 * Request object for the shareSuccess.do endpoint, carrying the user token, share type, share
 * channel and type. The constructor fixes the URL, and every field has a getter and a setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ShareSuccessRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * Defaults to "1", so a request built without calling setShareType still sends a share type.
     * shareChannel and type stay null until they are set.
     */
    private String shareType = "1";
    private String shareChannel;
    private String type;

    public ShareSuccessRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/shareSuccess.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
