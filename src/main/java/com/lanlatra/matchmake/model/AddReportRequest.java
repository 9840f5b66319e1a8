/*
 * Holds the fields of a report against a user or an entity. The constructor sets the endpoint
 * under WebUrl.WEB_BASE_ADDRESS, and setters fill the fields, which have no getters. Only
 * userToken is tagged @EncryptField; evidencePic and the others stay untagged strings.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class AddReportRequest extends IHttpRequest {

    private String entityId;
    private String entityType;
    private String evidencePic;
    private String reportDes;
    private String reportedUserId;
    @EncryptField
    private String userToken;
    /**
     * Like every field here, this stays null unless its setter, named setbType, is called.
     */
    private String bType;

    public AddReportRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/addReport.do";
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setEvidencePic(String evidencePic) {
        this.evidencePic = evidencePic;
    }

    public void setReportDes(String reportDes) {
        this.reportDes = reportDes;
    }

    public void setReportedUserId(String reportedUserId) {
        this.reportedUserId = reportedUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setbType(String bType) {
        this.bType = bType;
    }

}
