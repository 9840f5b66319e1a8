/*
 * Describes the addUserPic call. The constructor sets the endpoint under WebUrl.WEB_BASE_ADDRESS,
 * and the caller sets userToken and the picture URL through setters.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class AddUserPicRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    // 新增征婚照
    private String picUrl;

    public AddUserPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/addUserPic.do";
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
