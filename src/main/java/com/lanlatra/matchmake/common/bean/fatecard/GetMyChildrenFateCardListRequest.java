package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMyChildrenFateCardListRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	public GetMyChildrenFateCardListRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/getMyChildrenFateCardList.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
