/*
 * Request bean that records a praise on one timeline entry. The constructor sets the
 * praiseTimeline endpoint on the inherited url, and the caller supplies the token and timelineId.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class PraiseTimelineRequest extends IHttpRequest {

    public PraiseTimelineRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/praiseTimeline.do";
    }
    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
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
