/*
 * Carries a user's mate-selection criteria to updateMateSelection.do: company type, age and height
 * bounds, province and city codes, education, income, marriage history, house and car. The
 * constructor sets the URL and callers then call only the setters they need, so unset fields stay
 * null. No getters are declared, so nothing in this class reads the values back.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateMateSelectionRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String companyType;
    /**
     * The bounds are Strings and are never compared here. A minAge above maxAge, or a non-numeric
     * value, passes through unchanged, and the same holds for minHeight and maxHeight.
     */
    private String minAge;
    private String maxAge;
    private String provinceCode;
    private String cityCode;
    private String minHeight;
    private String maxHeight;
    private String edu;
    private String income;
    private String marriageHistory;
    private String house;
    private String car;

    public UpdateMateSelectionRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateMateSelection.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setCar(String car) {
        this.car = car;
    }
}
