/*
 * Holds the user token and outline-active id for a report call whose url the constructor fixes
 * under WebUrl.WEB_BASE_ADDRESS; both values enter only through setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class ReportOutlineActiveRequest extends IHttpRequest {


    /**
     * Only the token carries EncryptField; the id is left unmarked.
     */
    @EncryptField
    private String userToken;

    private String outlineActiveId;

    public ReportOutlineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/reportOutlineActive.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

}
