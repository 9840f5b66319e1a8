/*
 * Request object for the updateUserChildrenPortraitUrl.do endpoint. The constructor puts
 * WebUrl.WEB_BASE_ADDRESS plus that path into the inherited url field. Callers fill the three
 * string fields through setters.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserChildrenPortraitUrlRequest extends IHttpRequest {

    public UpdateUserChildrenPortraitUrlRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserChildrenPortraitUrl.do";
    }

    @EncryptField
    private String userToken;
    private String userChildrenId;
    private String portraitUrl;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
