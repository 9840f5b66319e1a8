/*
 * Reply carrying the list of RegularCompany entries for the booking company query; the list stays
 * null until something sets it.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

/**
 * 获取能申请预订的商家列表 对应的清单类
 */
public class GetUserCompanyList4BooktResponse extends RequestReponse {

	private static final String TAG = GetUserCompanyList4BooktResponse.class.getSimpleName();

	private static final boolean DEBUG = true;

	// CompanyList
	private ArrayList<RegularCompany> regularCompanyList;

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<RegularCompany> getRegularCompanyList() {
		return regularCompanyList;
	}

	public void setRegularCompanyList(ArrayList<RegularCompany> regularCompanyList) {
		this.regularCompanyList = regularCompanyList;
	}

}
