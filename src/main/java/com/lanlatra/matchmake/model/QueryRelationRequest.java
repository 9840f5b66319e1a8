/*
 * Request model asking for the relation between the signed-in user and another user. Construction
 * fixes the url, and callers set the token and the target user id, both of which have getters and
 * setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class QueryRelationRequest extends IHttpRequest {
	@EncryptField
	private String userToken;// （必填项） 当前登录用户id
	private String toUserId; // 被查看用户ID

	public QueryRelationRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_12_4/queryRelation.do";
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
