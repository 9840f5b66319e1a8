/*
 * Request for an outline active's info, keyed by active id. The constructor fixes the url, and
 * both fields are set through setters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetOutlineActiveInfoRequest extends IHttpRequest {
    /**
     * Annotated for encryption; the active id beside it is not.
     */
    @EncryptField
    private String userToken;
    private String outlineActiveId; //活动id

    public GetOutlineActiveInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/getOutlineActiveInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
