/*
 * Holds a new customer order for submitCustomerOrder: amount, a packageRelationId, the user's
 * mobile phone, nickname and remark, and the userToken. Unlike the other customer order requests
 * here it builds its url under the 5_10_0 path segment.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SubmitCustomerOrderRequest extends IHttpRequest {

    private String amount;
    private String packageRelationId;
    private String userMobilePhone;
    private String userNickname;
    /**
     * userRemark is free text with no length or content check in this class.
     */
    private String userRemark;
    @EncryptField
    private String userToken;

    public SubmitCustomerOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/submitCustomerOrder.do";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPackageRelationId(String packageRelationId) {
        this.packageRelationId = packageRelationId;
    }

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
