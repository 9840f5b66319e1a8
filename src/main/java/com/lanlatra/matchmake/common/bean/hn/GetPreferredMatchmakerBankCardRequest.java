/*
 * Request body for the preferred bank card lookup. The constructor sets the address, and the
 * single token field, marked with EncryptField, has both a setter and a getter.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetPreferredMatchmakerBankCardRequest extends IHttpRequest {
    /**
     * 用户token
     */
    @EncryptField
    private String userToken;

    public GetPreferredMatchmakerBankCardRequest() {
        // The relative path is appended directly to the base address, with no separator added
        // between them.
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPreferredMatchmakerBankCard.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }
}
