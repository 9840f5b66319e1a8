/*
 * Adds a List of CompanyGroupInfo, held as groupList, to RequestReponse; it stays null until set,
 * so to a caller an unset list and an empty one look different.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetCompanyGroupListResponse extends RequestReponse 
{
	private static final boolean DEBUG = true;
	private static final String TAG = GetCompanyGroupListResponse.class.getSimpleName();
	
	private List<CompanyGroupInfo> groupList;

	public List<CompanyGroupInfo> getGroupList()
	{
		return groupList;
	}

	public void setGroupList(List<CompanyGroupInfo> groupList) 
	{
		this.groupList = groupList;
	}
	
}
