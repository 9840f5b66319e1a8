/*
 * Request for the reportOutlineActive endpoint, holding a user token and an outline active id that
 * callers set before use. The class carries @EncryptRequest and only the token carries
 * @EncryptField; the id is a plain field.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 报名参加线下活动
 *
 */
@EncryptRequest
public class ReportOutlineActiveRequest extends IHttpRequest {
    private @EncryptField  String userToken;
    private String outlineActiveId;

    /**
     * The URL is fixed here once, and neither setter changes it.
     */
    public ReportOutlineActiveRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/reportOutlineActive.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
