/*
 * Adds to RequestReponse an int points difference, which is 0 until set, and needConfirm, a text
 * flag that is null until set and is compared as a string.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

public class ConcernSomeoneResponse extends RequestReponse 
{
	/**
	 * 关注后差值积分
	 */
	private int accumpoints;
	
	/**
	 * 是否需要二次验证：是返回Y，否返回N
	 */
	private String needConfirm;

	public int getAccumpoints()
	{
		return accumpoints;
	}

	public void setAccumpoints(int accumpoints) 
	{
		this.accumpoints = accumpoints;
	}

	public String getNeedConfirm()
	{
		return needConfirm;
	}

	public void setNeedConfirm(String needConfirm) 
	{
		this.needConfirm = needConfirm;
	}
	
	
}
