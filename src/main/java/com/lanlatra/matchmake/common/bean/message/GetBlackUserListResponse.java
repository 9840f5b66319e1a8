/*
 * Adds a list of UserInfoItem entries, held as blackUserMapList, to RequestReponse; it is null
 * until set, and the getter hands back that same list.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

public class GetBlackUserListResponse extends RequestReponse
{
	private List<UserInfoItem> blackUserMapList;
	
	public List<UserInfoItem> getBlackUserMapList() 
	{
		return blackUserMapList;
	}
	
	public void setBlackUserMapList(List<UserInfoItem> blackUserMapList)
	{
		this.blackUserMapList = blackUserMapList;
	}
	
}
