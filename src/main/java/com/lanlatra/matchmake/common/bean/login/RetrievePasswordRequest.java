/*
 * Password retrieval request at the 5_00_1 retrievePassword.do path, carrying aversion, type,
 * password, phone and verify code. It needs no user token. password carries both encrypt-field
 * annotations and the class carries both encrypt-request annotations, so either annotation set
 * marks them.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class RetrievePasswordRequest extends IHttpRequest {

    /**
     * aversion is a String set as-is, and its form is not checked here.
     */
    private String aversion;
    private String type;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String password;
    private String phone;
    private String verifyCode;

    public RetrievePasswordRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/retrievePassword.do";
    }

    public void setAversion(String aversion) {
        this.aversion = aversion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
