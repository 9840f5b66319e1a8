/*
 * Builds the request for one child fate card's detail. The constructor sets the inherited url to a
 * fixed path under WebUrl.WEB_BASE_ADDRESS, and callers then supply the user token and card id
 * through setters.
 */
package com.lanlatra.matchmake.common.bean.KarPar;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetChildrenFateCardDetailRequest extends IHttpRequest {
    /**
     * Of the two fields, only the token carries EncryptField; fateCardId is left unmarked.
     */
    @EncryptField
    private String userToken;
    private String fateCardId;

    public GetChildrenFateCardDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_9/getChildrenFateCardDetail.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFateCardId() {
        return fateCardId;
    }

    public void setFateCardId(String fateCardId) {
        this.fateCardId = fateCardId;
    }
}
