/*
 * Response holder for one list of user entries, stored and returned as the same reference. Its
 * DEBUG and TAG constants follow the same pattern as the key-search response.
 */
package com.lanlatra.matchmake.common.bean.search;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

public class SearchUserListResponse extends RequestReponse {
	
	private final static boolean DEBUG = true;
	private final static String TAG = SearchUserListResponse.class.getSimpleName();
	
	private List<UserInfoItem> listArr;

	public List<UserInfoItem> getListArr() {
		return listArr;
	}

	public void setListArr(List<UserInfoItem> listArr) {
		this.listArr = listArr;
	}
	

}
