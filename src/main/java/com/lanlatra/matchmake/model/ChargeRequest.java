/*
 * Holds the fields of a charge request for an outline item: the channel, order id, outline id and
 * name, and the token. The constructor fixes the endpoint. Fields can only be written from
 * outside, unset ones stay null, and only userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class ChargeRequest extends IHttpRequest {

    private String channel;
    private String orderId;
    private String outlineId;
    private String outlineName;
    @EncryptField
    private String userToken;

    public ChargeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/charge.do";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public void setOutlineName(String outlineName) {
        this.outlineName = outlineName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
