/*
 * Holds five optional strings for an add-friend exchange: userId, nickName, headFilePath, reason
 * and toHuanXinId. Every field starts null and each setter stores its argument as given, without
 * checks, so a reader must handle null for any field never set.
 */
package com.lanlatra.matchmake.common.bean.message;

public class AddFriendExInfo 
{
	private static final boolean DEBUG = true;
	private static final String TAG = AddFriendExInfo.class.getSimpleName();
	
	private String userId = null;
	private String nickName = null;
	private String headFilePath = null;
	private String reason = null;
	
	/**
	 * Set on its own, apart from the four fields above; nothing here fills it from userId or any
	 * other field.
	 */
	private String toHuanXinId = null;
	
	public String getUserId()
	{
		return userId;
	}
	
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
	
	public String getNickName()
	{
		return nickName;
	}
	
	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	
	public String getHeadFilePath()
	{
		return headFilePath;
	}
	
	public void setHeadFilePath(String headFilePath)
	{
		this.headFilePath = headFilePath;
	}
	
	public String getReason()
	{
		return reason;
	}
	
	public void setReason(String reason)
	{
		this.reason = reason;
	}
	
	public String getToHuanXinId()
	{
		return toHuanXinId;
	}
	
	public void setToHuanXinId(String toHuanXinId)
	{
		this.toHuanXinId = toHuanXinId;
	}
}
