/*
 * Response body for the bank list call, extending RequestReponse. bankList holds BankItem entries,
 * is null until set, and the getter returns the same list object.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;

import java.util.ArrayList;

public class GetMatchmakerBankListResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetMatchmakerBankListResponse.class.getSimpleName();

	private ArrayList<BankItem> bankList;

	public ArrayList<BankItem> getBankList() {
		return bankList;
	}

	public void setBankList(final ArrayList<BankItem> bankList) {
		this.bankList = bankList;
	}
}
