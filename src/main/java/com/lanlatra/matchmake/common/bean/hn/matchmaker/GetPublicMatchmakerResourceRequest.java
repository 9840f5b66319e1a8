/*
 * Describes the call that fetches one public matchmaker resource. The caller sets the user token
 * and the resource ID, and the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetPublicMatchmakerResourceRequest extends IHttpRequest {

    /**
     * Only the token is marked with EncryptField; the resource ID stays a plain field.
     */
    @EncryptField
    private String  userToken;

    private String id;// 资源ID


    public GetPublicMatchmakerResourceRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPublicMatchmakerResource.do";
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    public String getUserToken() {
        return userToken;
    }

    public String getId() {
        return id;
    }

    /**
     * No format or null check is done here; the ID is stored exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

}
