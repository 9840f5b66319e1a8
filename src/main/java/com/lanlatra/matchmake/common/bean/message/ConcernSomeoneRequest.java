/*
 * Request object for the concernSomeone.do path under WebUrl.WEB_BASE_ADDRESS, set in the
 * constructor. It sends confirm, toUserId and userToken, and only userToken is marked
 * @EncryptField. One class serves both follow and unfollow, chosen by confirm.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ConcernSomeoneRequest extends IHttpRequest
{
	/**
	 * 关注/取消关注用，关注为Y，取消关注N,
	 */
	private String confirm;
	
	private String toUserId;// 对方id
		
	@EncryptField
	private String userToken; // 用户登录凭证token
	
	public ConcernSomeoneRequest()
	{
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do";
	}
	
	public String getUserToken() 
	{
		return userToken;
	}
	
	public void setUserToken(String userToken) 
	{
		this.userToken = userToken;
	}
		
	public String getConfirm() 
	{
		return confirm;
	}

	public void setConfirm(String confirm) 
	{
		this.confirm = confirm;
	}

	public String getToUserId()
	{
		return toUserId;
	}

	public void setToUserId(String toUserId)
	{
		this.toUserId = toUserId;
	}	
}
