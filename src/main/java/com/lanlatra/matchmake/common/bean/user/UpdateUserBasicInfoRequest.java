/*
 * Bundles a user's basic profile fields for updateUserBasicInfo.do: names, sex, height, birthday,
 * region codes, love type, education, two job types, income, marriage history, house and car. The
 * constructor fixes the URL, and callers set only the fields they want to send, so any left unset
 * stay null. Every value is a String, so the caller decides formats such as the birthday or height
 * and nothing is checked here.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserBasicInfoRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String nickname;
    private String realName;
    private String sex;
    private String height;
    private String birthday;
    private String provinceCode;
    private String cityCode;
    private String loveType;
    private String edu;
    private String firstJobType;
    private String secondJobType;
    private String income;
    private String marriageHistory;
    private String house;
    private String car;
    private String houseLoan;
    public UpdateUserBasicInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/updateUserBasicInfo.do";
    }

    /**
     * The nickname has the only getter in this class, so it is the only value callers can read
     * back from the object.
     */
    public String getNickname() {
        return nickname;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLoveType(String loveType) {
        this.loveType = loveType;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setFirstJobType(String firstJobType) {
        this.firstJobType = firstJobType;
    }

    public void setSecondJobType(String secondJobType) {
        this.secondJobType = secondJobType;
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
