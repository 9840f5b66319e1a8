/*
 * Builds a paged, filtered request to the getTimlineList endpoint. It filters by province code,
 * city code and coordinates, plus sex and topic, and adds the session token. Every parameter is a
 * String, including pageNo and rowsPerPage, and only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetTimlineListRequest extends IHttpRequest {

    private String cityCode;
    private String pageNo;
    private String provinceCode;
    private String rowsPerPage;
    private String sex;
    private String topicId;
    @EncryptField
    private String userToken;
    private String latitude;
    private String longitude;

    public GetTimlineListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getTimlineList.do";
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Returns the page as text, so a caller that steps through pages must parse it before adding
     * one.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * An int overload that stores the page as text, so 3 becomes "3". It writes the same field as
     * the String setter, so the last call of either one wins.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = String.valueOf(pageNo);
    }
}
