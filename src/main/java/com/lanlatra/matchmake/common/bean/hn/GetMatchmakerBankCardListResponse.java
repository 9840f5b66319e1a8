/*
 * Response body for the saved bank card list, extending RequestReponse. bankCardList holds
 * BankItem entries, the same item type as the bank list response, and stays null until set.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;

import java.util.ArrayList;

public class GetMatchmakerBankCardListResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetMatchmakerBankCardListResponse.class.getSimpleName();

	private ArrayList<BankItem> bankCardList;

	public ArrayList<BankItem> getBankCardList() {
		return bankCardList;
	}

	public void setBankCardList(final ArrayList<BankItem> bankCardList) {
		this.bankCardList = bankCardList;
	}
}
