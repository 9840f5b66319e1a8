/*
 * Request that changes a user's make-friend status within a company, sent to
 * updateUserMakeFriendStatus.do under WebUrl.WEB_BASE_ADDRESS. Callers set the token, company id,
 * operated user id and status. managerName is filled automatically from the current user's real
 * name.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserMakeFriendStatusRequest extends IHttpRequest{

	@EncryptField
	private String userToken;
	
	private String companyId;
	
	private String operatedUserId;
	
	/**
	 * The initializer runs once, during construction and before the constructor body. It captures
	 * the real name at that moment, and no setter exists to change it. It calls getRealName on the
	 * result of getmUserInfo(), so construction throws NullPointerException if that result is
	 * null.
	 */
	private String managerName = BaseInfo.getInstance().getmUserInfo().getRealName();
	
	/**
	 * Being a primitive int, the status defaults to 0 when setMakeFriendStatus is never called,
	 * rather than staying null like the string fields.
	 */
	private int makeFriendStatus;
	
	public UpdateUserMakeFriendStatusRequest(){
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/updateUserMakeFriendStatus.do";
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	
	public void setOperatedUserId(String operatedUserId){
		this.operatedUserId = operatedUserId;
	}
	
	public void setMakeFriendStatus(int status){
		this.makeFriendStatus = status;
	}
}
