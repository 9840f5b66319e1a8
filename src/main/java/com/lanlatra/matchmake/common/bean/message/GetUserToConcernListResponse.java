/*
 * Reply for the followed-users query, holding UserInfoItem entries; the getter and setter pass the
 * same list reference through unchanged.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

/**
 * 获取关注列表响应
 */
public class GetUserToConcernListResponse extends RequestReponse {

	private List<UserInfoItem> userToConcernMapList;

	public List<UserInfoItem> getUserToConcernMapList() {
		return userToConcernMapList;
	}

	public void setUserToConcernMapList(List<UserInfoItem> userToConcernMapList) {
		this.userToConcernMapList = userToConcernMapList;
	}

}
