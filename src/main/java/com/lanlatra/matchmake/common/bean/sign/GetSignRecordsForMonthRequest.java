/*
 * Request object whose constructor sets the inherited url to the getSignRecordsForMonth.do path
 * under WebUrl.WEB_BASE_ADDRESS. The caller then supplies the user token.
 */
package com.lanlatra.matchmake.common.bean.sign;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 获取用户某月签到信息
 */
@EncryptRequest
public class GetSignRecordsForMonthRequest extends IHttpRequest {
	
	@EncryptField
	private String userToken;

	/**
	 * Starts as "1" and has no accessor, so nothing in this class changes it.
	 */
	private String type = "1";

	public GetSignRecordsForMonthRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/getSignRecordsForMonth.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	

}
