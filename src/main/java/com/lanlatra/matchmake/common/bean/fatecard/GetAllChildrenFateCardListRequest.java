/*
 * Filtered, paged listing request for getAllChildrenFateCardList.do. The filters are sex, an age
 * span given as minAge and maxAge strings, education, marriage history, company type, and a
 * province and city code. Paging uses pageNo and rowsPerPage, and only pageNo can be read back.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetAllChildrenFateCardListRequest extends IHttpRequest {

    private int pageNo;
    private String cityCode;
    private String companyType;
    private String edu;
    private String marriageHistory;
    /**
     * The ages are strings, so nothing here checks that minAge is below maxAge or that either is
     * numeric; for example, minAge "30" with maxAge "25" is stored as given.
     */
    private String maxAge;
    private String minAge;
    private String provinceCode;
    /**
     * Unset paging ints stay 0.
     */
    private int rowsPerPage;
    private String sex;
    @EncryptField
    private String userToken;

    public GetAllChildrenFateCardListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getAllChildrenFateCardList.do";
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
