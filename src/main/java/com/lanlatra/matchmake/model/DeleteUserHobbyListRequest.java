/*
 * Holds the user token, hobby id and user id for removing a user's hobby. It has setters only, so
 * the values cannot be read back through this class.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 删除用户爱好
 */
@EncryptRequest
public class DeleteUserHobbyListRequest extends IHttpRequest {

    @EncryptField
    private String userToken;// 登陆授权码

    /**
     * The hobby id and the user id are set separately, with nothing here linking them.
     */
    private String hobbyId;

    private String userId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setHobbyId(String hobbyId) {
        this.hobbyId = hobbyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
