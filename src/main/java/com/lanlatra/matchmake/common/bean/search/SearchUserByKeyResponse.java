/*
 * Response holder for a key search. It carries three separate lists of user entries, one per
 * searched attribute, plus a list of company items. Each list is null until its setter is called,
 * and the getters return the stored reference itself.
 */
package com.lanlatra.matchmake.common.bean.search;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;
import java.util.List;

public class SearchUserByKeyResponse extends RequestReponse {
	
	private final static boolean DEBUG = true;
	/**
	 * getSimpleName yields the bare class name without the package, here
	 * "SearchUserByKeyResponse".
	 */
	private final static String TAG = SearchUserByKeyResponse.class.getSimpleName();
	
	private List<UserInfoItem> memberNoList; // 按member no查询列表
	private List<UserInfoItem> petNameUserList; // 按pet name查询列表
	private List<UserInfoItem> companyNameUserList; // 按company name查询列表
	/**
	 * Declared as ArrayList rather than List, so this setter accepts only an ArrayList, unlike the
	 * three user lists above.
	 */
	private ArrayList<CompanyContent.CompanyItem> companyList;

	public List<UserInfoItem> getMemberNoList() {
		return memberNoList;
	}

	public void setMemberNoList(List<UserInfoItem> memberNoList) {
		this.memberNoList = memberNoList;
	}

	public List<UserInfoItem> getPetNameUserList() {
		return petNameUserList;
	}

	public void setPetNameUserList(List<UserInfoItem> petNameUserList) {
		this.petNameUserList = petNameUserList;
	}

	public List<UserInfoItem> getCompanyNameUserList() {
		return companyNameUserList;
	}

	public void setCompanyNameUserList(List<UserInfoItem> companyNameUserList) {
		this.companyNameUserList = companyNameUserList;
	}

	public ArrayList<CompanyContent.CompanyItem> getCompanyList()
	{
		return companyList;
	}

	public void setCompanyList(ArrayList<CompanyContent.CompanyItem> companyList)
	{
		this.companyList = companyList;
	}
	
	

}
