/*
 * Request that saves a matchmaker's own profile to the 5_10_2 saveMatchmakerInfo.do path. The six
 * profile fields have getters and setters, so a form's values can be loaded into the object and
 * read back before sending. The user token is set-only and is the one field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SaveMatchmakerInfoRequest extends IHttpRequest {

    /**
     * birthday is a String, so no date format is enforced here and any text the caller sets is
     * passed along.
     */
    private String birthday;
    /**
     * cityCode and provinceCode are independent Strings, and nothing checks that the city code
     * belongs to the province code.
     */
    private String cityCode;
    private String description;
    private String nickname;
    private String portraitUrl;
    private String provinceCode;
    @EncryptField
    private String userToken;

    public SaveMatchmakerInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/saveMatchmakerInfo.do";
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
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
