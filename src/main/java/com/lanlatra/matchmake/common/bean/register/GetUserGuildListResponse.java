/*
 * Response holder that adds one list of strings to the inherited response fields. The list stays
 * null until it is set, and the getter returns the stored reference.
 */
package com.lanlatra.matchmake.common.bean.register;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

/**
 * 获取用户引导信息响应
 */
public class GetUserGuildListResponse extends RequestReponse {
	
	private ArrayList<String> userGuildList;

	public ArrayList<String> getUserGuildList() {
		return userGuildList;
	}

	public void setUserGuildList(ArrayList<String> userGuildList) {
		this.userGuildList = userGuildList;
	}
	

}
