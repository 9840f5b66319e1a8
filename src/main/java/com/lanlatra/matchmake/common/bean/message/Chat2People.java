/*
 * Database-mapped record keyed by to_user_id, so a table holds one row per such id, with the time
 * of the last chat and a flag that starts false. The getter is isPeople while the setter is
 * setIsPeople.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.renneza.db.DatabaseField;
import com.renneza.db.DatabaseTable;

@DatabaseTable
public class Chat2People 
{
	@DatabaseField(isPrimaryKey=true)
	private String to_user_id;
	
	@DatabaseField
	private long lastChatTime;
	
	/**
	 * 是否为好友
	 */
	@DatabaseField
	private boolean isPeople = false;
	
	public String getTo_user_id() 
	{
		return to_user_id;
	}
	
	public void setTo_user_id(String to_user_id) 
	{
		this.to_user_id = to_user_id;
	}
	
	public long getLastChatTime() 
	{	
		return lastChatTime;
	}
	
	public void setLastChatTime(long lastChatTime) 
	{
		this.lastChatTime = lastChatTime;
	}
	
	public boolean isPeople()
	{
		return isPeople;
	}
	
	public void setIsPeople(boolean isPeople) 
	{
		this.isPeople = isPeople;
	}
}
