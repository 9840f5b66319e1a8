/*
 * Describes the addCompanyContact call. The constructor sets its endpoint under
 * WebUrl.WEB_BASE_ADDRESS, the caller supplies userToken and cadreId, and status picks between the
 * two request modes held as string constants.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class AddCompanyContactRequest extends IHttpRequest {

    private static final String TAG = AddCompanyContactRequest.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Status value "0", which is also the default; "1" is the other mode below. The setter accepts
     * any string, so these two constants are the only values this class itself defines.
     */
    public static final String REQUEST_TO_BE_COOPERATOR = "0";

    public static final String REQUEST_AND_REPLACE_TO_BE_COOPERATOR = "1";

    @EncryptField()
    private String userToken;
    private String status = REQUEST_TO_BE_COOPERATOR;
    private String cadreId;


    public AddCompanyContactRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/addCompanyContact.do";

    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCadreId() {
        return cadreId;
    }

    public void setCadreId(String cadreId) {
        this.cadreId = cadreId;
    }
}
