/*
 * Request for the praiseTrueQuestion.do path under WEB_BASE_ADDRESS, which the constructor sets as
 * url. The caller sets the @EncryptField token and questionId, which is unmarked; both fields also
 * have getters for reading them back.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class MessageGamePraiseRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    private String questionId;

    public MessageGamePraiseRequest() {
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
