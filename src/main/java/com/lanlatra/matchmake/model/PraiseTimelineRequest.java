/*
 * Request model for praising a timeline entry. Construction fixes the target url, and the caller
 * then sets the token and the id of the timeline entry.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class PraiseTimelineRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId
	
	private String timelineId;
	
	public PraiseTimelineRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/praiseTimeline.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getTimelineId() {
		return timelineId;
	}

	public void setTimelineId(String timelineId) {
		this.timelineId = timelineId;
	}

}
