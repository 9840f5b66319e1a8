/*
 * Request for the editCompanyPic.do call. The constructor sets url under WebUrl.WEB_BASE_ADDRESS.
 * One request carries both the new picture paths and the ids of pictures to delete for a company,
 * so adding and removing can happen in a single call.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class EditCompanyPicRequest extends IHttpRequest {

    public EditCompanyPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/editCompanyPic.do";
    }

    @EncryptField
    private String userToken;

    private String companyId;/*企业Id*/

    /**
     * All picture paths are in a single String, despite the Arr suffix.
     */
    private String picFilePathArr;/*图片地址*/

    /**
     * The ids to delete share one String, in the same way as the paths above.
     */
    private String delIds;/*删除的图片id */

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
