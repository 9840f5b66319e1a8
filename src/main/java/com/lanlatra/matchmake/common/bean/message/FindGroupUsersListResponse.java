/*
 * Adds an ArrayList of GroupUserInfo to RequestReponse; the list stays null until set, so callers
 * must check for null before iterating over it.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class FindGroupUsersListResponse extends RequestReponse 
{
	private ArrayList<GroupUserInfo> groupUsersList;

	public ArrayList<GroupUserInfo> getGroupUsersList() {
		return groupUsersList;
	}

	public void setGroupUsersList(ArrayList<GroupUserInfo> groupUsersList) {
		this.groupUsersList = groupUsersList;
	}
	
}
