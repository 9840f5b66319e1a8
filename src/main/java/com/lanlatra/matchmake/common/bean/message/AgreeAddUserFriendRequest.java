/*
 * Request object whose constructor fixes its url to the agreeAddUserFriend.do path under
 * WebUrl.WEB_BASE_ADDRESS, so a caller only has to set fields on a new instance. The class carries
 * @EncryptRequest, and userToken is the only field marked @EncryptField; friendUserId and remark
 * have no such mark.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class AgreeAddUserFriendRequest extends IHttpRequest
{
	private static final boolean DEBUG = true;
	private static final String TAG = AgreeAddUserFriendRequest.class.getSimpleName();
	
	@EncryptField
	private String userToken;
	
	/**
	 * Deprecated on the field and its setter but not on getFriendHuanxinId; friendUserId is the
	 * undeprecated way to name the friend.
	 */
	@Deprecated
	private String friendHuanxinId;
	private String friendUserId;
	private String remark;
	
	public AgreeAddUserFriendRequest() 
	{
		this.url = WebUrl.WEB_BASE_ADDRESS + "2_00_3/agreeAddUserFriend.do";
	}

	public String getUserToken() 
	{
		return userToken;
	}

	public void setUserToken(String userToken)
	{
		this.userToken = userToken;
	}

	public String getFriendHuanxinId()
	{
		return friendHuanxinId;
	}

	@Deprecated
	public void setFriendHuanxinId(String friendHuanxinId)
	{
		this.friendHuanxinId = friendHuanxinId;
	}

	public String getFriendUserId() 
	{
		return friendUserId;
	}

	public String getRemark() 
	{
		return remark;
	}

	public void setFriendUserId(String friendUserId)
	{
		this.friendUserId = friendUserId;
	}

	public void setRemark(String remark) 
	{
		this.remark = remark;
	}
}
