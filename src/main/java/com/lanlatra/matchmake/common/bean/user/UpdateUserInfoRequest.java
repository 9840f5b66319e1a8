/*
 * Request that updates a user's profile. It carries nickname, real name, sex, signature, portrait
 * address and action type, plus three fields that each hold a whole JSON document as a String. The
 * constructor points url at an endpoint under a different path segment from the archive update.
 * Fields stay null, or 0 for sex, until their setters are called.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * Carries EncryptRequest from both utils.encrypt and common.util.encrypt, and userToken carries
 * both EncryptField markers; keep each pair in step when changing either.
 */
@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class UpdateUserInfoRequest extends IHttpRequest {

    private String actionType;
    /**
     * The archive, mate and user info fields take already-serialized JSON text, so callers build
     * the JSON before setting them.
     */
    private String archiveInfoJsonString;
    private String mateInfoJsonString;
    private String nickname;
    private String realName;
    /**
     * sex is the only int field and defaults to 0.
     */
    private int sex;
    private String signature;
    private String userInfoJsonString;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;
    private String portraitUrl;

    public UpdateUserInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/updateUserInfo.do";
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setArchiveInfoJsonString(String archiveInfoJsonString) {
        this.archiveInfoJsonString = archiveInfoJsonString;
    }

    public void setMateInfoJsonString(String mateInfoJsonString) {
        this.mateInfoJsonString = mateInfoJsonString;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserInfoJsonString(String userInfoJsonString) {
        this.userInfoJsonString = userInfoJsonString;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

}
