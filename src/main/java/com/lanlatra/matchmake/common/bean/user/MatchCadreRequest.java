/*
 * Request for matchCadre whose only state is the token; the constructor sets url through this.url
 * to WEB_BASE_ADDRESS plus 5_00_1/matchCadre.do.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class MatchCadreRequest extends IHttpRequest{
    @EncryptField  private String userToken;
    public MatchCadreRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/matchCadre.do";
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
