/*
 * Request object for the cancelBlackSomeone.do path under WebUrl.WEB_BASE_ADDRESS, which the
 * constructor sets. It carries userToken, the only field marked @EncryptField, and toUserId, which
 * names the other user; both start null.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CancelBlackSomeoneRequest extends IHttpRequest 
{
	@EncryptField
	private String userToken;
	
	private String toUserId;
	
	public CancelBlackSomeoneRequest()
	{
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelBlackSomeone.do";
	}
	
	public String getToUserId() 
	{
		return toUserId;
	}
	
	public void setToUserId(String toUserId)
	{
		this.toUserId = toUserId;
	}
	
	public String getUserToken()
	{
		return userToken;
	}
	
	public void setUserToken(String userToken) 
	{
		this.userToken = userToken;
	}
}
