/*
 * Request for the updateUserChildrenMateSelection endpoint, carrying the token, a userChildrenId
 * and the match criteria for that account as strings. Most criteria come in min and max pairs set
 * through independent setters; only userChildrenId also has a getter. The class is marked
 * @EncryptRequest, and userToken is the only field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 修改匹配条件
 *
 */
@EncryptRequest
public class UpdateUserChildrenMateSelectionRequest extends IHttpRequest {

    private @EncryptField
    String userToken;
    private String userChildrenId;
    private String companyType ;
    /**
     * Bounds are stored as separate strings with no check that min is not above max; for example,
     * setMinAge("30") and setMaxAge("25") are both kept as given.
     */
    private String minAge ;
    private String maxAge ;
    /**
     * Province and city codes are set independently; nothing here checks that they match.
     */
    private String provinceCode ;
    private String cityCode ;
    /**
     * Like the age pair, the height bounds are strings with no order or range check.
     */
    private String minHeight ;
    private String maxHeight ;

    /**
     * Education, income, marriage history, house and car are free strings; unset ones stay null.
     */
    private String edu ;
    private String income ;
    private String marriageHistory ;
    private String house ;
    private String car ;

    /**
     * Only the url is written here, so every criterion starts as null until its setter is called.
     */
    public UpdateUserChildrenMateSelectionRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserChildrenMateSelection.do";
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

    public String getUserChildrenId() {
        return userChildrenId;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
