/*
 * Carries the package-list reply, split into packages already related to the shop and packages
 * that can still be related.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryMatchmakerPackageListResponse extends RequestReponse {
	/**
	 * Neither list has an initializer, so each stays null until it is set. Callers should check
	 * for null before iterating.
	 */
	private ArrayList<HnPackageInfo> alreadyRelatedPackageList;// 相亲综合包json数组（已经关联）
	private ArrayList<HnPackageInfo> canRelatedPackageList;// 相亲综合包json数组（还可以关联）

	public ArrayList<HnPackageInfo> getCanRelatedPackageList() {
		return canRelatedPackageList;
	}

	public void setCanRelatedPackageList(ArrayList<HnPackageInfo> canRelatedPackageList) {
		this.canRelatedPackageList = canRelatedPackageList;
	}

	public ArrayList<HnPackageInfo> getAlreadyRelatedPackageList() {
		return alreadyRelatedPackageList;
	}

	public void setAlreadyRelatedPackageList(ArrayList<HnPackageInfo> alreadyRelatedPackageList) {
		this.alreadyRelatedPackageList = alreadyRelatedPackageList;
	}
}
