/*
 * Carries the parameters for the getInviteCompanyMg.do call: the user token, an outline active id
 * and a company id. The constructor fixes the target url, so callers only fill the three fields.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetInviteCompanyMgRequest extends IHttpRequest {

	@EncryptField
	private String userToken;
	private String outlineActiveId;
	private String companyId;

	public GetInviteCompanyMgRequest() {
		// Writes the inherited url field by joining WebUrl.WEB_BASE_ADDRESS with the endpoint
		// path.
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getInviteCompanyMg.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
