/*
 * Adds two lists of GroupUserInfo to RequestReponse, concernUserMapList and userToConcernMapList,
 * each with its own getter and setter and each null until set; setting one leaves the other
 * unchanged.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetConcernUserListResponse extends RequestReponse
{
	private static final boolean DEBUG = true;
	private static final String TAG = GetConcernUserListResponse.class.getSimpleName();
	
	/**
	 * 我关注的人列表
	 */
	private List<GroupUserInfo> concernUserMapList;
	
	/**
	 * Y:本人关注了userToken对应用户
	 */
	private List<GroupUserInfo> userToConcernMapList;

	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it also changes this
	 * response's contents.
	 */
	public List<GroupUserInfo> getConcernUserMapList()
	{
		return concernUserMapList;
	}

	public void setConcernUserMapList(List<GroupUserInfo> concernUserMapList) 
	{
		this.concernUserMapList = concernUserMapList;
	}

	public List<GroupUserInfo> getUserToConcernMapList()
	{
		return userToConcernMapList;
	}

	public void setUserToConcernMapList(List<GroupUserInfo> userToConcernMapList) 
	{
		this.userToConcernMapList = userToConcernMapList;
	}
	
}
