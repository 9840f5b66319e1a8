/*
 * Holds the parameters for placing an order for an offline activity. Once BaseRequest wraps it,
 * each non-null field is sent under its Java field name, and userToken is replaced by its
 * RSA-encrypted hex form.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_11_8
 * <br/>
 * 参数字段：userToken、outlineactiveId、userId、order_amount
 * <br/>
 * userToken：必填，SSO返回的userToken
 * <br/>
 * outlineactiveId：必填，活动id
 *
 */
@EncryptRequest
public class AddOutlineActiveOrderRequest extends IHttpRequest {
    @EncryptField
    private String userToken ;
    private String outlineactiveId ;
    private String userId ;

    public AddOutlineActiveOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_8/addOutlineActiveOrder.do" ;
    }

    /**
     * Gson uses field names as keys here, so the underscore in order_amount is the exact parameter
     * name sent; renaming the field changes the wire name.
     */
    private String order_amount;

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOutlineactiveId() {
        return outlineactiveId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineactiveId(String outlineactiveId) {
        this.outlineactiveId = outlineactiveId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
