/*
 * Holds the parameters for deleting a saved bank card: the user token, marked @EncryptField, and
 * the card id. The constructor fixes url to deleteBankCard.do under the 5_11_4 segment. The token
 * has a setter but no getter in this class.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteBankCardRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	private String bankCardId;

	public DeleteBankCardRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_4" + "/deleteBankCard.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

	public String getBankCardId() {
		return bankCardId;
	}

	public void setBankCardId(final String bankCardId) {
		this.bankCardId = bankCardId;
	}
}
