/*
 * Request for updating a public matchmaker's portrait URL, real name and signature at the 5_11_4
 * updatePublicMatchmaker.do path. Those three fields have both getters and setters, so a caller
 * can prefill them and read them back before the request goes out.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdatePublicMatchmakerRequest extends IHttpRequest {

    private String portraitUrl;
    private String realName;
    private String signature;
    @EncryptField
    private String userToken;

    public UpdatePublicMatchmakerRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/updatePublicMatchmaker.do";
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
