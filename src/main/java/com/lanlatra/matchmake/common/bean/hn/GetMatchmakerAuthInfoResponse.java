/*
 * Response body for the matchmaker authentication info call. It holds an AuthHnItem audit record
 * and a status string, and isApplyAuth reads that status.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.AuthHnItem;

public class GetMatchmakerAuthInfoResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetMatchmakerAuthInfoResponse.class.getSimpleName();

	/**
	 * True only when authAuditStatus is exactly "1"; null, "0" or " 1" all give false. Calling
	 * equals on the literal keeps a null status from throwing.
	 */
	public boolean isApplyAuth() {
		return "1".equals(authAuditStatus);
	}

	private AuthHnItem matchmakerAuthAuditMap;
	private String authAuditStatus;

	public AuthHnItem getMatchmakerAuthAuditMap() {
		return matchmakerAuthAuditMap;
	}

	public String getAuthAuditStatus() {
		return authAuditStatus;
	}

	public void setMatchmakerAuthAuditMap(final AuthHnItem matchmakerAuthAuditMap) {
		this.matchmakerAuthAuditMap = matchmakerAuthAuditMap;
	}
}
