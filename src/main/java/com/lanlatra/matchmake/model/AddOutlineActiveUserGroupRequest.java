/*
 * Holds the parameters for joining the user group of an offline activity. It exposes setters only,
 * and BaseRequest reads both fields through serialization, encrypting userToken.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、outlineActiveId
 * <br/>
 * userToken：(必填)SSO返回的userToken
 * <br/>
 * outlineActiveId：(必填)线下活动id
 */
@EncryptRequest
public class AddOutlineActiveUserGroupRequest extends IHttpRequest {

    @EncryptField
    private String  userToken ;
    private String  outlineActiveId ;

    public AddOutlineActiveUserGroupRequest() {
        // The URL is fixed at construction, so callers only fill in the two fields.
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/addOutlineActiveUserGroup.do" ;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
