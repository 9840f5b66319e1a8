/*
 * Response body for the matchmaker account detail call, extending RequestReponse. accountDetail is
 * a list of BillItem entries that stays null until set, and the getter returns that same list
 * object.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.BillItem;

import java.util.ArrayList;

public class GetMatchmakerAccountDetailResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetMatchmakerAccountDetailResponse.class.getSimpleName();

	private ArrayList<BillItem> accountDetail;

	public ArrayList<BillItem> getAccountDetail() {
		return accountDetail;
	}

	public void setAccountDetail(final ArrayList<BillItem> accountDetail) {
		this.accountDetail = accountDetail;
	}
}
