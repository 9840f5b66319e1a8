/*
 * Request for the deleteTimeline.do call. The constructor sets url under WebUrl.WEB_BASE_ADDRESS,
 * and the token and timeline id can be both set and read back.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteTimelineRequest extends IHttpRequest {

    public DeleteTimelineRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteTimeline.do";
    }

    @EncryptField
    private String userToken;

    /**
     * This is one id per request, so deleting several timelines takes several instances.
     */
    private String timelineId;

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
