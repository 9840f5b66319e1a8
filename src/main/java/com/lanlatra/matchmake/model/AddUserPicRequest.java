/*
 * Holds the token and picture URL for the add-user-picture call. BaseRequest serializes both
 * fields and replaces userToken with its encrypted hex value before compression.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、picUrl
 *<br/>
 *userToken：(必填)SSO返回的userToken
 *<br/>
 * picUrl：(必填)图片url
 *
 */
@EncryptRequest
public class AddUserPicRequest  extends IHttpRequest {

    @EncryptField
    private String userToken;
    /**
     * Sent as plain text inside the compressed payload; only userToken is encrypted.
     */
    private String picUrl;

    public AddUserPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS+"5_00_1/addUserPic.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
