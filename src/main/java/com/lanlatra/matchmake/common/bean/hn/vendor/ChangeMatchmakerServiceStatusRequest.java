/*
 * Request bean for the changeMatchmakerServiceStatus endpoint, set in the constructor; a caller
 * fills in the token, the matchmaker id and the new serviceStatus.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ChangeMatchmakerServiceStatusRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String matchmakerId;

    /**
     * A plain int with no range check; if it is never set it stays 0, which cannot be told apart
     * here from an explicit 0.
     */
    private int serviceStatus;

    public ChangeMatchmakerServiceStatusRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/changeMatchmakerServiceStatus.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
