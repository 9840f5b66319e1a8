/*
 * Request for the relationChildrenByData endpoint, which links an account described by nickname,
 * sex and portrait URL instead of by an existing id. Callers set each field through setters; only
 * the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 申请关联虚拟帐号
 *
 */
@EncryptRequest
public class RelationChildrenByDataRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String nickName;
    /**
     * Kept as a free string; no code here limits it to a set of values.
     */
    private String sex;
    private String portraitUrl;

    /**
     * Fixes the endpoint; the three profile fields stay null unless their setters are called.
     */
    public RelationChildrenByDataRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/relationChildrenByData.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
