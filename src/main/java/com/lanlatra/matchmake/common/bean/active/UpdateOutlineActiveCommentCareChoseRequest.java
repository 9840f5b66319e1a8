/*
 * Carries an id, an outlineActiveId, an int type and userToken for the endpoint formed from
 * WebUrl.WEB_BASE_ADDRESS plus the updateOutlineActiveCommentCareChose.do path. The class is
 * marked @EncryptRequest, and userToken is its only @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdateOutlineActiveCommentCareChoseRequest extends IHttpRequest {

    private String id;
    private String outlineActiveId;
    /**
     * An int, so it reads 0 when setType is never called. The values it may take are not defined
     * here.
     */
    private int type;
    @EncryptField
    private String userToken;

    public UpdateOutlineActiveCommentCareChoseRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/updateOutlineActiveCommentCareChose.do";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
