/*
 * Login request carrying phone and password to the login endpoint. The password is the only field
 * marked for encryption.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class LoginRequest extends IHttpRequest {
    @EncryptField
    private String password;
    private String phone;
    /**
     * Sent as "0" unless setIsCreateHuanxin changes it.
     */
    private String isCreateHuanxin = "0";


    public LoginRequest() {
        // The endpoint is fixed at construction from WebUrl.WEB_BASE_ADDRESS.
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/login.do";
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIsCreateHuanxin(String isCreateHuanxin) {
        this.isCreateHuanxin = isCreateHuanxin;
    }

    public String getPhone() {
        return phone;
    }
}
