/*
 * Request for the praiseTrueQuestion.do endpoint of the question game, pairing the caller's
 * userToken with the questionId being praised. The constructor sets the url once; callers only
 * fill the two fields.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 问答游戏点赞接口
 */
@EncryptRequest
public class MessageGamePraiseRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    private String questionId;

    public MessageGamePraiseRequest() {
        super();
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/praiseTrueQuestion.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
