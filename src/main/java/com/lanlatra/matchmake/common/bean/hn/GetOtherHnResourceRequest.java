/*
 * Holds the parameters of a getOtherHnResource call: paging by pageNum and pageSize, a sex filter
 * and the target toUserId, plus the caller's userToken. The constructor fixes the url; the class
 * offers setters only, and any field left unset stays null.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetOtherHnResourceRequest extends IHttpRequest {

    private String pageNum;
    private String pageSize;
    private String sex;
    private String toUserId;
    @EncryptField
    private String userToken;

    public GetOtherHnResourceRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/getOtherHnResource.do";
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
