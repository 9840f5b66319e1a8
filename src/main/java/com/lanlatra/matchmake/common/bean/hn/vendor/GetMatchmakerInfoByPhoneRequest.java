/*
 * Looks up matchmaker information by phone number through the 5_10_2 getMatchmakerInfoByPhone.do
 * path, carrying the phone and the caller's user token. Both fields are set-only. Only userToken
 * is marked @EncryptField, so the phone number is not.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetMatchmakerInfoByPhoneRequest extends IHttpRequest {

    private String phone;
    @EncryptField
    private String userToken;

    public GetMatchmakerInfoByPhoneRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/getMatchmakerInfoByPhone.do";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
