/*
 * Response body for the matchmaker account info call, extending RequestReponse. Unlike the list
 * responses here, it holds a single AccountInfoItem, which is null until its setter runs.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;

public class GetMatchmakerAccountInfoResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetMatchmakerAccountInfoResponse.class.getSimpleName();

	private AccountInfoItem accountInfo;

	public AccountInfoItem getAccountInfo() {
		return accountInfo;
	}

	public void setAccountInfo(final AccountInfoItem accountInfo) {
		this.accountInfo = accountInfo;
	}
}
