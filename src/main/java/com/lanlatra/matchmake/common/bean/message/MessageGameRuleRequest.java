/*
 * Request for the getTrueQuestionRule.do endpoint. It needs only the user token, and the
 * constructor fixes the url after calling the superclass constructor.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 获取问答游戏规则
 */
@EncryptRequest
public class MessageGameRuleRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public MessageGameRuleRequest() {
        super();
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/getTrueQuestionRule.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
