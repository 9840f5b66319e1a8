/*
 * Request that saves a remark about another user. It carries the friend's user id, the remark text
 * and the token, and the constructor fixes the endpoint on the inherited url field.
 */
package com.lanlatra.matchmake.common.bean.user.statistics;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SaveUserRemarkRequest extends IHttpRequest {

    /**
     * friendUserId and remark are unmarked and stay null until set.
     */
    private String friendUserId;
    private String remark;
    /**
     * userToken is the only field with EncryptField.
     */
    @EncryptField
    private String userToken;

    public SaveUserRemarkRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/saveUserRemark.do";
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
