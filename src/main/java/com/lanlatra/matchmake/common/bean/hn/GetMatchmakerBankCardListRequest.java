/*
 * Carries only the user token for the getMatchmakerBankCardList.do call under the 5_11_4 segment.
 * The matching response returns the saved cards as BankItem entries.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerBankCardListRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	public GetMatchmakerBankCardListRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_4" + "/getMatchmakerBankCardList.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}
}
