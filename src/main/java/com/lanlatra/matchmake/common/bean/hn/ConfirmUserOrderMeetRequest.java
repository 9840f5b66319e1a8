/*
 * Confirms a meeting within an order through confirmUserOrderMeet.do: orderId selects the order,
 * orderMeetId the meeting, and userToken the caller.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class ConfirmUserOrderMeetRequest extends IHttpRequest {

    private String orderId;
    private String orderMeetId;
    @EncryptField
    private String userToken;

    public ConfirmUserOrderMeetRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/confirmUserOrderMeet.do";
    }

    /**
     * Both ids have getters as well as setters, so code can read back which order and meeting a
     * built request points to.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderMeetId() {
        return orderMeetId;
    }

    public void setOrderMeetId(String orderMeetId) {
        this.orderMeetId = orderMeetId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
