/*
 * Request object for editCompanyPic.do under 5_00_1. The constructor sets url from
 * WebUrl.WEB_BASE_ADDRESS, and four string setters fill the token, the company id, picture paths
 * to add and ids to delete.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class EditCompanyPicRequest extends IHttpRequest {

    public EditCompanyPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/editCompanyPic.do";
    }

    @EncryptField
    private String userToken;
    private String companyId;
    /**
     * Both picFilePathArr and delIds are single Strings, so the caller must join several paths or
     * ids into one string; this class defines no format.
     */
    private String picFilePathArr;
    private String delIds;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPicFilePathArr(String picFilePathArr) {
        this.picFilePathArr = picFilePathArr;
    }

    public void setDelIds(String delIds) {
        this.delIds = delIds;
    }
}
