/*
 * Request that changes one user's authorization within a company. The constructor sets url to
 * updateComapnyAdminAuth.do under WebUrl.WEB_BASE_ADDRESS, and the setters fill the token, company
 * id, target user id, manager name and status. Its fields match UpdateUserAuthRequest exactly; the
 * two differ only in endpoint path.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateComapnyAdminAuthRequest extends IHttpRequest{

	@EncryptField
	private String userToken;
	
	private String companyId;
	
	private String authUserId;
	
	private String managerName;
	
	/**
	 * authStatus is a free-form string, and nothing here limits it to particular values.
	 */
	private String authStatus;
	
	public UpdateComapnyAdminAuthRequest(){
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateComapnyAdminAuth.do";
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
