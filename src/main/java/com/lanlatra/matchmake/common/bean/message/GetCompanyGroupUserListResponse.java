/*
 * Adds an ArrayList of CompanyMemberInfo, the UserInfoItem subtype from this package, held as
 * userList; it is null until set, and the getter returns that same list.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetCompanyGroupUserListResponse extends RequestReponse 
{
	private static final boolean DEBUG = true;
	private static final String TAG = GetCompanyGroupUserListResponse.class.getSimpleName();
	
	private ArrayList<CompanyMemberInfo> userList;

	public ArrayList<CompanyMemberInfo> getUserList() {
		return userList;
	}

	public void setUserList(ArrayList<CompanyMemberInfo> userList) {
		this.userList = userList;
	}
	
	
}
