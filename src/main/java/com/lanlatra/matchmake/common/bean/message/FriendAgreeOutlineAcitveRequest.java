/*
 * Request object whose constructor points its url at the companyAgreeOutlineAcitve.do path under
 * WebUrl.WEB_BASE_ADDRESS. It carries userToken, the only field marked @EncryptField, plus
 * outlineActiveId and companyId, all null until set. DataMap has fields with the same two id names
 * and types, so values read from it fit these setters directly.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class FriendAgreeOutlineAcitveRequest extends IHttpRequest
{
	@EncryptField
	private String userToken;
	
	/**
	 * 离线活动ID
	 */
	private String outlineActiveId;
	
	/**
	 * 公司Id
	 */
	private String companyId;
	
	public FriendAgreeOutlineAcitveRequest()
	{
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/companyAgreeOutlineAcitve.do";
	}
	
	public String getUserToken()
	{
		return userToken;
	}

	public void setUserToken(String userToken)
	{
		this.userToken = userToken;
	}
	
	public String getOutlineActiveId()
	{
		return outlineActiveId;
	}

	public void setOutlineActiveId(String outlineActiveId)
	{
		this.outlineActiveId = outlineActiveId;
	}
	
	public String getCompanyId() 
	{
		return companyId;
	}
	
	public void setCompanyId(String companyId) 
	{
		this.companyId = companyId;
	}
}
