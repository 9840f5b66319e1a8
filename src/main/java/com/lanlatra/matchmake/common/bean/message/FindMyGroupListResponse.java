/*
 * Adds an ArrayList of MyGroupInfo, held as myGroupList, to RequestReponse; it is null until
 * setMyGroupList runs, and the getter returns the stored list itself.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class FindMyGroupListResponse extends RequestReponse 
{
	private ArrayList<MyGroupInfo> myGroupList;

	public ArrayList<MyGroupInfo> getMyGroupList()
	{
		return myGroupList;
	}

	public void setMyGroupList(ArrayList<MyGroupInfo> myGroupList)
	{
		this.myGroupList = myGroupList;
	}
	
}
