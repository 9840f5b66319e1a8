/*
 * Sends a user's basic profile to updateUserBasicInfo.do: names, sex, height, birthday, region
 * codes, education, job types, income and property details. Every field is a String set through
 * its own setter, and unset fields stay null. Only the token is marked for encryption.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserBasicInfoRequest extends IHttpRequest {
    @EncryptField
    private String userToken;            //	用户TOKEN
    private String nickname;    //	否	昵称
    private String realName;    //	否	姓名
    /**
     * The setter accepts any string and does not check for "0" or "1".
     */
    private String sex;    //	否	性别(0女 1男)
    /**
     * A height of 170 cm is stored as the text "170", and no conversion happens in this class.
     */
    private String height;    //	否	身高(cm为单位)
    private String birthday;    //	否	出生日期
    /**
     * Province and city are separate codes, and nothing here checks that the city lies in the
     * province.
     */
    private String provinceCode;    //	否	省份
    private String cityCode;    //	否	城市
    private String loveType;            //	否	恋爱类取向
    private String edu;                //	否	学历
    /**
     * The second job type is set independently of the first, so the caller must keep the pair
     * consistent.
     */
    private String firstJobType;    //	否	一级职业类型
    private String secondJobType;    //	否	二级职业类型
    private String income;            //	否	收入水平
    private String marriageHistory;    //	否	婚姻史情况
    private String house;            //	否	房产信息
    private String car;            //	否	购车信息
    private String houseLoan;        //	否	贷款信息

    public UpdateUserBasicInfoRequest() {
        super();
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/updateUserBasicInfo.do";
    }

    /**
     * This is the only getter in the class, so nickname is the one value that can be read back
     * after it is set.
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

    public void setHouseLoan(String houseLoan) {
        this.houseLoan = houseLoan;
    }
}
