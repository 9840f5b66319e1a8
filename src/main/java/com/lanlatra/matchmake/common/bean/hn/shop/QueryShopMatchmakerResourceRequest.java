/*
 * Paged query request for a shop's matchmaker resources, aimed at the 5_10_3
 * queryShopMatchmakerResource.do path. The filter fields (region codes, company types, education
 * levels, matchmaker ids, age bounds and sex) have both getters and setters. shopId, pageNum,
 * status and userToken are set-only. Page size is fixed and readable through getPageSize.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class QueryShopMatchmakerResourceRequest extends IHttpRequest {

    private String cityCode;
    /**
     * companyTypes, edus and matchmakerIds are each a single String, so several values must be
     * combined by the caller before they are set.
     */
    private String companyTypes;
    private String edus;
    private String matchmakerIds;
    /**
     * The age bounds are Strings; nothing here parses them or checks that minAge is not above
     * maxAge.
     */
    private String maxAge;
    private String minAge;
    /**
     * There is no setter, so 10 is sent on every instance.
     */
    private int pageSize = 10;
    private String provinceCode;
    private String sex;
    /**
     * Defaults to 0 and, unlike pageSize, has a setter but no getter.
     */
    private int pageNum;
    private String shopId;
    @EncryptField
    private String userToken;
    private String status;

    public QueryShopMatchmakerResourceRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/queryShopMatchmakerResource.do";
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyTypes() {
        return companyTypes;
    }

    public void setCompanyTypes(String companyTypes) {
        this.companyTypes = companyTypes;
    }

    public String getEdus() {
        return edus;
    }

    public void setEdus(String edus) {
        this.edus = edus;
    }

    public String getMatchmakerIds() {
        return matchmakerIds;
    }

    public void setMatchmakerIds(String matchmakerIds) {
        this.matchmakerIds = matchmakerIds;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
