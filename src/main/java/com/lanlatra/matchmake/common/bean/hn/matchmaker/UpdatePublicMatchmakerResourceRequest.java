/*
 * Request for editing a public matchmaker resource at the 5_11_4 updatePublicMatchmakerResource.do
 * path. It carries the same thirteen profile strings and token as
 * AddPublicMatchmakerResourceRequest in this package, plus an id field that the add request lacks.
 * All fields are held as Strings and are set-only, so nothing in the class reads them back.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdatePublicMatchmakerResourceRequest extends IHttpRequest {

    private String birthday;
    private String cityCode;
    private String companyName;
    private String companyType;
    private String description;
    private String edu;
    /**
     * height is a String, so any unit or digit format is left entirely to the caller.
     */
    private String height;
    /**
     * id is set only through setId; it stays null if the caller skips that call, and nothing here
     * rejects a null.
     */
    private String id;
    private String mobilePhone;
    private String pics;
    private String portraitUrl;
    private String provinceCode;
    private String realName;
    private String sex;
    @EncryptField
    private String userToken;

    public UpdatePublicMatchmakerResourceRequest() {
        // The endpoint differs from the add request's path only in its file name; both sit under
        // the same 5_11_4 segment.
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/updatePublicMatchmakerResource.do";
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
