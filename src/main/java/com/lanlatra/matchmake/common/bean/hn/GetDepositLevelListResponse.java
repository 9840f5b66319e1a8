/*
 * Response body for the deposit level list, extending RequestReponse. depositLevelList holds
 * MarginLevelItem entries and stays null until its setter runs, and the getter returns that same
 * list object rather than a copy.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.MarginLevelItem;

import java.util.ArrayList;

public class GetDepositLevelListResponse extends RequestReponse {
	private static final boolean DEBUG = true;
	private static final String TAG = GetDepositLevelListResponse.class.getSimpleName();

	private ArrayList<MarginLevelItem> depositLevelList;

	public ArrayList<MarginLevelItem> getDepositLevelList() {
		return depositLevelList;
	}

	public void setDepositLevelList(final ArrayList<MarginLevelItem> depositLevelList) {
		this.depositLevelList = depositLevelList;
	}
}
