/*
 * Request to delete an outline active by id. The constructor sets the inherited url to a fixed
 * path, and the token and active id are set through setters only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteOutlineActiveRequest extends IHttpRequest {
    /**
     * The token carries EncryptField; the active id does not.
     */
    @EncryptField
    private String userToken;
    private String outlineActiveId; //) – 活动ID

    public DeleteOutlineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/deleteOutlineActive.do";
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
