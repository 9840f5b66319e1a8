/*
 * Request carrying the isCompanySearch flag for the user identified by userToken; the constructor
 * fixes the endpoint, and userToken is its only field marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_设置是否允许通过敞亮搜到
 */

@EncryptRequest
public class SetIsCompanySearchRequest extends IHttpRequest{

    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;

    /**
     *  0-默认，不允许被搜到
     *  1-允许被搜到
     */
    private String isCompanySearch;

    /**
     * Every instance targets the same endpoint, formed by appending this path to
     * WebUrl.WEB_BASE_ADDRESS and stored in the inherited url field.
     */
    public SetIsCompanySearchRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/setIsCompanySearch.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getIsCompanySearch() {
        return isCompanySearch;
    }

    public void setIsCompanySearch(String isCompanySearch) {
        this.isCompanySearch = isCompanySearch;
    }
}
