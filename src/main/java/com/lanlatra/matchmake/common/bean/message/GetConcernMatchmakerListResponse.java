/*
 * Adds a list of UserInfoItem, held as concernMatchmakerMapList, to RequestReponse. There is no
 * setter here, so none of the shown methods changes it from null.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

public class GetConcernMatchmakerListResponse extends RequestReponse 
{
	private static final boolean DEBUG = true;
	private static final String TAG = GetConcernMatchmakerListResponse.class.getSimpleName();
	
	private List<UserInfoItem> concernMatchmakerMapList;

	/**
	 * Returns concernMatchmakerMapList even though the method name refers to a user list.
	 */
	public List<UserInfoItem> getConcernUserMapList()
	{
		return concernMatchmakerMapList;
	}
}
