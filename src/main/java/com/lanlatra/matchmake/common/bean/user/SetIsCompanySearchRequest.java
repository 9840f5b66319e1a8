/*
 * Request setting the isCompanySearch option: the constructor aims url at WEB_BASE_ADDRESS plus
 * 5_10_1/setIsCompanySearch.do, and the caller sets the token and the option value.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SetIsCompanySearchRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public SetIsCompanySearchRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/setIsCompanySearch.do";
    }

    /**
     * Kept as a String rather than a boolean; it stays null until setIsCompanySearch is called.
     */
    private String isCompanySearch;

    public String getIsCompanySearch() {
        return isCompanySearch;
    }

    public void setIsCompanySearch(String isCompanySearch) {
        this.isCompanySearch = isCompanySearch;
    }
}
