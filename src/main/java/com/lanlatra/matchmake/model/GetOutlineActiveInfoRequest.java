/*
 * Request for the details of one outline active, identified by outlineActiveId. The constructor
 * fixes url to the base address plus the 5_10_1 getOutlineActiveInfo.do path.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetOutlineActiveInfoRequest extends IHttpRequest {

    public GetOutlineActiveInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/getOutlineActiveInfo.do";
    }

    @EncryptField
    private String userToken;
    private String outlineActiveId;


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
