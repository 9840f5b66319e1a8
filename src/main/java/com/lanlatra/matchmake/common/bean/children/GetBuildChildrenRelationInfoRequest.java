/*
 * Request for the getBuildChildrenRelationInfo endpoint, sending a token and one userChildrenId;
 * its answer arrives as GetBuildChildrenRelationInfoResponse. The class is marked @EncryptRequest
 * and only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询单个真实绑定帐号
 *
 */
@EncryptRequest
public class GetBuildChildrenRelationInfoRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String userChildrenId;

    /**
     * Only the url is set here; both payload fields stay null until their setters are called.
     */
    public GetBuildChildrenRelationInfoRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getBuildChildrenRelationInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
