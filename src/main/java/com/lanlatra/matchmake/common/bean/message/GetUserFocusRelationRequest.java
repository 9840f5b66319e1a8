/*
 * Builds the request for the getUserFocusRelation.do endpoint, pairing the caller's userToken with
 * the target toUserId. The url is set in the constructor after the superclass constructor runs.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 获取与指定用户的关注关系请求
 */
@EncryptRequest
public class GetUserFocusRelationRequest extends IHttpRequest {

	@EncryptField
	private String userToken;

	private String toUserId;

	public GetUserFocusRelationRequest() {
		super();

		url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getUserFocusRelation.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

}
