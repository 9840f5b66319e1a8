/*
 * Adds one GroupInfo, held as userGroupVo, to RequestReponse; it is null until set.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.GroupInfo;

import com.lanlatra.matchmake.bean.RequestReponse;

public class CreateUserGroupResponse extends RequestReponse
{
	private GroupInfo userGroupVo;
	
	public GroupInfo getUserGroupVo() 
	{
		return userGroupVo;
	}
	
	public void setUserGroupVo(GroupInfo userGroupVo)
	{
		this.userGroupVo = userGroupVo;
	}
}
