/*
 * Request for the getUserGroupCount.do endpoint carrying the user token and a group type string.
 * Callers pick the type from the two constants below; the setter accepts any string without
 * checking it.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserGroupCountRequest extends IHttpRequest {

	@EncryptField
	private String userToken;
	private String groupType; // 1自由群 2公司群
	/**
	 * Matches value 1 in the groupType comment; GROUP_TYPE_COMPANY matches 2.
	 */
	public static final String GROUP_TYPE_PERSONAL = "1";
	public static final String GROUP_TYPE_COMPANY = "2";

	public GetUserGroupCountRequest() {
		super();

		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getUserGroupCount.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
}
