/*
 * Describes a bank card to register through addBankCard.do: the card id and number, the opening
 * bank code and sub-branch name, the province and city codes, and whether it becomes the default
 * card. Province code and sub-branch name also have getters, so callers can read them back.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.google.gson.annotations.SerializedName;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class AddBankCardRequest extends IHttpRequest {

    private String provinceCode;
    private String subBankName;
    private String bankCardId;
    private String bankCardNo;
    private String cityCode;
    private String openBankCode;
    @EncryptField
    private String userToken;
    /**
     * Java cannot name a field default because it is a keyword, so the field is defaultCard and
     * Gson's SerializedName maps it to the JSON key "default".
     */
    @SerializedName("default")
    private boolean defaultCard;

    public AddBankCardRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/addBankCard.do";
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * The setter is named setDefault to match that key rather than the field name.
     */
    public void setDefault(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

}
