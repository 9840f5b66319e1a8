/*
 * Request that sets a company's tag. The constructor points url at updateCompanyTag.do under
 * WebUrl.WEB_BASE_ADDRESS, and the setters fill the token, company id and tag. Only userToken is
 * annotated @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateCompanyTagRequest extends IHttpRequest{

	@EncryptField
	private String userToken;
	
	private String companyId;
	
	/**
	 * A single string holds the tag, and no splitting or validation happens in this class.
	 */
	private String companyTag;
	
	public UpdateCompanyTagRequest(){
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyTag.do";
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	
	public void setCompanyTag(String tag){
		this.companyTag = tag;
	}

}
