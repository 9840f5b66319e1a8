/*
 * Collects paging, region, identity, position and start-time filters for the endpoint formed from
 * WebUrl.WEB_BASE_ADDRESS plus the queryOutlineActiveList.do path. The class is marked
 * @EncryptRequest, and userToken is its only @EncryptField. pageNum alone has a getter, so a
 * caller can read the current page back before raising it for the next one.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class QueryOutlineActiveListRequest extends IHttpRequest {

    /**
     * An int, so it defaults to 0 until setPageNum is called.
     */
    private int pageNum;
    private String cityCode;
    /**
     * Held as a String; whatever text the caller sets is stored unchanged.
     */
    private String identityType;
    private String latitude;
    private String longitude;
    /**
     * Also an int; an unset page size stays 0.
     */
    private int pageSize;
    private String provinceCode;
    /**
     * Kept as text, so the caller picks its format. It stays null when never set.
     */
    private String startTime;
    @EncryptField
    private String userToken;

    public QueryOutlineActiveListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/queryOutlineActiveList.do";
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
