/*
 * Builds the request that saves a shop resource for the logged-in user. The resource arrives as a
 * prebuilt JSON string rather than as typed fields, so the caller must serialize it before calling
 * setResourceInfoJsonString. Only the token field carries @EncryptField, and both fields stay null
 * until set.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveMatchmakerShopResourceRequest extends IHttpRequest{
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    /*
     * 节目信息(json字符串)
     */
    private String resourceInfoJsonString;

    public SaveMatchmakerShopResourceRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/saveMatchmakerShopResource.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getResourceInfoJsonString() {
        return resourceInfoJsonString;
    }

    public void setResourceInfoJsonString(String resourceInfoJsonString) {
        this.resourceInfoJsonString = resourceInfoJsonString;
    }
    
}
