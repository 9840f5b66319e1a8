/*
 * Request for the getUserChildrenMateSelection endpoint, sending a token and one userChildrenId;
 * the result comes back as a MateItem in GetUserChildrenMateSelectionResponse. Only the token is
 * marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询真实用户关联用户对另一半的分析条件
 *
 */
@EncryptRequest
public class GetUserChildrenMateSelectionRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String userChildrenId;


    /**
     * The URL is set once here; setters never change it.
     */
    public GetUserChildrenMateSelectionRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserChildrenMateSelection.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
