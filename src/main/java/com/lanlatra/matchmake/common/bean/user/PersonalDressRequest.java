/*
 * Paged request for decoration themes, carrying location, theme type, page number, page size and
 * user token, all as Strings. The constructor fixes the endpoint on url. Answers arrive as
 * PersonalDressResponse.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class PersonalDressRequest extends IHttpRequest {

    /**
     * Latitude and longitude are Strings, so callers format coordinates as text before setting
     * them.
     */
    private String latitude;
    private String longitude;
    private String pageNum;
    private String pageSize;
    private String themeType;
    /**
     * userToken is the only field marked with EncryptField.
     */
    @EncryptField
    private String userToken;

    public PersonalDressRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/personalDress.do";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
