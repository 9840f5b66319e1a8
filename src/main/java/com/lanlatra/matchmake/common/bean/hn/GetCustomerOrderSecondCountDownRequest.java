/*
 * Holds the parameters for fetching the countdown of a customer order: the user token, marked
 * @EncryptField, and the order id. The constructor fixes url to getCustomerOrderSecondCountDown.do
 * under the 5_10_0 segment.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetCustomerOrderSecondCountDownRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	/**
	 * Only a setter exists for this field, so it is filled before sending and not read back
	 * through this class.
	 */
	private String orderId;

	public GetCustomerOrderSecondCountDownRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_0" + "/getCustomerOrderSecondCountDown.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

	public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}
}
