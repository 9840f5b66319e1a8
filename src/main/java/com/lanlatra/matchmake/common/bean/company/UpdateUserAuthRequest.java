/*
 * Request that updates one user's authorization in a company. The constructor sets url to
 * updateUserAuth.do under WebUrl.WEB_BASE_ADDRESS, and the setters supply the token, company id,
 * target user id, manager name and status. Its fields match UpdateComapnyAdminAuthRequest exactly,
 * and only the endpoint path differs. userToken alone carries @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserAuthRequest extends IHttpRequest{

	@EncryptField
	private String userToken;
	
	private String companyId;
	
	private String authUserId;
	
	private String managerName;
	
	/**
	 * authStatus is a string passed through as given, with no range or value check here.
	 */
	private String authStatus;
	
	public UpdateUserAuthRequest(){
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserAuth.do";
	}
	
	public void setAuthUserId(String authUserId){
		this.authUserId = authUserId;
	}
	
	public void setManagerName(String name){
		this.managerName = name;
	}
	
	public void setAuthStatus(String status){
		this.authStatus = status;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
}
