/*
 * Holds the details of a matchmaker shop for saveMatchmakerShop: name and logo, a contact person
 * and phone, a sex value, province and city codes, and the userToken. The constructor fixes the
 * url and the class offers setters only, so fields are set one by one and any left unset stays
 * null.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SaveMatchmakerShopRequest extends IHttpRequest {

    private String cityCode;
    private String contactPerson;
    private String contactPhone;
    private String provinceCode;
    private String sex;
    /**
     * shopLogo is whatever string the caller sets, with no check in this class.
     */
    private String shopLogo;
    private String shopName;
    @EncryptField
    private String userToken;

    public SaveMatchmakerShopRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/saveMatchmakerShop.do";
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
