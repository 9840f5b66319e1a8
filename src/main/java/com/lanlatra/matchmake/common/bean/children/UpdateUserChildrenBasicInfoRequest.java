/*
 * Request for the updateUserChildrenBasicInfo endpoint, carrying the token, a userChildrenId and a
 * set of profile fields to write for that account. Every field is a String with a setter and no
 * getter, so callers fill only the values they mean to send and the rest stay null. The class is
 * marked @EncryptRequest, and userToken is the only field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 修改用户基本信息
 *
 */
@EncryptRequest
public class UpdateUserChildrenBasicInfoRequest extends IHttpRequest {

    private @EncryptField String userToken;
    /**
     * Picks which linked account the update targets; the same id comes back from
     * RelationChildrenByUserChildrenBaseIdResponse.
     */
    private String userChildrenId;
    private String nickname;
    private String realName;
    private String sex;
    /**
     * Height and birthday are plain strings with no format or range check, so whatever text the
     * caller sets is stored as is.
     */
    private String height;
    private String birthday;
    /**
     * Province and city are separate codes set independently; nothing here checks that the city
     * belongs to the province.
     */
    private String provinceCode;
    private String cityCode;
    private String loveType;

    private String edu ;
    /**
     * The two job type fields are set separately; no code links a second type to the first one it
     * sits under.
     */
    private String firstJobType ;
    private String secondJobType;

    /**
     * Income, marriage history, house and car are free strings with no value list enforced here.
     */
    private String income ;
    private String marriageHistory ;
    private String house ;
    private String car ;



    /**
     * Only the url is written here; every profile field starts as null.
     */
    public UpdateUserChildrenBasicInfoRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserChildrenBasicInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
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
