/*
 * Request to the 5_10_9 getBaseInfro.do path that, unlike its neighbours, carries no user token
 * and no encryption annotations.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * 获取基础数据 (代码表), version 为本地已有基础数据的版本
 */
public class GetBaseInfroRequest extends IHttpRequest {

    private String version;

    public GetBaseInfroRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_9/getBaseInfro.do";
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
