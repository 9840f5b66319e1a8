/*
 * Request that replaces a company's logo. The constructor points url at updateCompanyLogo.do, and
 * callers set the token, the company id and the new logo address. Only userToken is marked
 * @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateCompanyLogoRequest extends IHttpRequest{

	@EncryptField
	private String userToken;
	
	private String companyId;
	
	private String logoUrl;
	
	public UpdateCompanyLogoRequest(){
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyLogo.do";
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	
	public void setCompanyId(String companyId){
		this.companyId = companyId;
	}
	
	/**
	 * The parameter named url shadows the inherited url field. This setter therefore writes only
	 * logoUrl and leaves the endpoint untouched.
	 */
	public void setLogoUrl(String url){
		this.logoUrl = url;
	}
}
