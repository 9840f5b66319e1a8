/*
 * Request that applies a decorate theme: the constructor aims url at WEB_BASE_ADDRESS plus
 * 5_10_5/useDecorateTheme.do, and the caller sets the token and the theme id to use.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class PersonalDressSelectRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * Unlike userToken, it carries no mark, and it stays null until setThemeId runs.
     */
    private String themeId;

    public PersonalDressSelectRequest(){
        url= WebUrl.WEB_BASE_ADDRESS + "5_10_5/useDecorateTheme.do";
    }
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
