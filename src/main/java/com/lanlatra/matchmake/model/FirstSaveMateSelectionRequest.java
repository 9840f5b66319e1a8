/*
 * Holds the first set of partner-selection criteria a user saves: car, house, education, income,
 * marriage history, company type, province and city codes, and age and height ranges. The
 * constructor fixes the endpoint under WebUrl.WEB_BASE_ADDRESS. Each criterion has a getter and a
 * setter and is stored as a String exactly as passed. userToken, the only field tagged
 * @EncryptField, has a setter but no getter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class FirstSaveMateSelectionRequest extends IHttpRequest {

    private String car;
    private String cityCode;
    private String companyType;
    private String edu;
    private String house;
    private String marriageHistory;
    private String mateIncome;
    /**
     * Ages and heights are Strings with no parsing or ordering check, so a minimum above its
     * maximum is stored as is. Keeping minAge ≤ maxAge and minHeight ≤ maxHeight is left to the
     * caller.
     */
    private String maxAge;
    private String maxHeight;
    private String minAge;
    private String minHeight;
    /**
     * The region is given as two separate codes, and nothing here checks that cityCode lies within
     * provinceCode.
     */
    private String provinceCode;
    @EncryptField
    private String userToken;

    public FirstSaveMateSelectionRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/firstSaveMateSelection.do";
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public String getMateIncome() {
        return mateIncome;
    }

    public void setMateIncome(String mateIncome) {
        this.mateIncome = mateIncome;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
