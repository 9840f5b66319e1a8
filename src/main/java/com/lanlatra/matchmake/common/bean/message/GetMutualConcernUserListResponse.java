/*
 * Wraps the reply that lists mutually followed users as UserInfoItem entries; the getter returns
 * the stored list itself, so changes made through it show in the response.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.List;

public class GetMutualConcernUserListResponse extends RequestReponse {

	private List<UserInfoItem> mutualConcernUserMapList;

	public List<UserInfoItem> getMutualConcernUserMapList() {
		return mutualConcernUserMapList;
	}

	public void setMutualConcernUserMapList(List<UserInfoItem> mutualConcernUserMapList) {
		this.mutualConcernUserMapList = mutualConcernUserMapList;
	}

}
