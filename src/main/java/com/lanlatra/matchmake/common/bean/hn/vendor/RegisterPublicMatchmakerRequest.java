/*
 * Registration request for a public matchmaker at the 5_10_2 registerPublicMatchmaker.do path,
 * carrying a password, a phone, a real name, a sex value and a verification code. Unlike the
 * token-based requests it has no userToken, and password is the one field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class RegisterPublicMatchmakerRequest extends IHttpRequest {

    @EncryptField
    private String password;
    private String phone;
    private String realName;
    /**
     * sex is an int here rather than a String as in the resource requests, and it defaults to 0 if
     * setSex is never called.
     */
    private int sex;
    private String verifyCode;

    public RegisterPublicMatchmakerRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/registerPublicMatchmaker.do";
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
