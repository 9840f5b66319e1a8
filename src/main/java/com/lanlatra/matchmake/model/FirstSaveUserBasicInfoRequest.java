/*
 * Carries the first save of a user's basic profile: education, height, income, marriage history
 * and birthday, all as Strings, plus the session token. The constructor fixes the endpoint, and
 * the setters fill the fields. The class has no getters, so the fields are read only by reflection
 * when the request is turned into parameters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class FirstSaveUserBasicInfoRequest extends IHttpRequest {

    private String edu;
    private String height;
    private String income;
    private String marriageHistory;
    @EncryptField
    private String userToken;
    private String birthday;

    public FirstSaveUserBasicInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/firstSaveUserBasicInfo.do";
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

}
