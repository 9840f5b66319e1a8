/*
 * Request bean for deleting a whole timeline entry. The constructor sets the deleteTimeline
 * endpoint on the inherited url, and the caller supplies the user token and timelineId.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteTimelineRequest extends IHttpRequest{

    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public DeleteTimelineRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteTimeline.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    private String timelineId;

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }
}
