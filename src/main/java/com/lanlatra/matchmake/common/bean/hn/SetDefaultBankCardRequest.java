/*
 * Builds the request that marks a bank card as the default. The url is fixed in the constructor,
 * and the card is chosen by bankCardId.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SetDefaultBankCardRequest extends IHttpRequest {
	public SetDefaultBankCardRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/setDefaultBankCard.do";
    }
	/**
	 * The token has a setter but no getter, unlike bankCardId.
	 */
	@EncryptField
	private String userToken;
	private String bankCardId;

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getBankCardId() {
		return bankCardId;
	}

	public void setBankCardId(String bankCardId) {
		this.bankCardId = bankCardId;
	}
	
	
}
