/*
 * Builds the request for the matchmaker index endpoint. The constructor fixes the target url under
 * WebUrl.WEB_BASE_ADDRESS, and callers fill in the token and the region codes through setters
 * before sending.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class MatchmakerIndexRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	private String cityCode;
	private String provinceCode;
	
	public MatchmakerIndexRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/matchmakerIndex.do";
    }

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
}
