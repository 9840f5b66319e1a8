/*
 * Builds a new timeline post for saveTimeline.do. It holds the text content, media links
 * (sourceUrl, videoUrl), a location given as latitude and longitude strings plus a free-text addr,
 * links to a topic or an outline activity, an identity type and an anonymity flag. Callers can
 * only write the fields, through setters, and any string left unset stays null.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class SaveTimeLineRequest extends IHttpRequest {

    private String content;
    private String identityType;
    /**
     * The coordinates are kept as strings, so no numeric range check happens here and the caller
     * formats them.
     */
    private String latitude;
    private String longitude;
    private String outlineActiveId;
    private String sourceUrl;
    private String topicId;
    /**
     * The only field here with annotations, tagged with both EncryptField types.
     */
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;
    private String videoUrl;
    private String addr;
    /**
     * An int flag that stays 0 if setIsAnonymity is never called.
     */
    private int isAnonymity;

    public SaveTimeLineRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/saveTimeline.do";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

}
