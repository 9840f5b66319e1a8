/*
 * Request that updates the make-friend status: the constructor sets url to WEB_BASE_ADDRESS plus
 * 5_11_0/updateMakeFriendStatus.do, and the caller sets the token and the status.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveMakeFriendsStatusRequest extends IHttpRequest{
    @EncryptField
    private String userToken;
    /**
     * Carried as a String without the EncryptField mark; it stays null until setMakeFriendStatus
     * is called.
     */
    private String makeFriendStatus;

    public SaveMakeFriendsStatusRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_0/updateMakeFriendStatus.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMakeFriendStatus() {
        return makeFriendStatus;
    }

    public void setMakeFriendStatus(String makeFriendStatus) {
        this.makeFriendStatus = makeFriendStatus;
    }
}
