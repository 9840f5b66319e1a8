/*
 * Collects the fields of a card save: profile text, codes, a portrait URL, and an id. The
 * constructor points it at WebUrl.WEB_BASE_ADDRESS plus the saveChildrenFateCard.do path. The
 * class is marked @EncryptRequest, and userToken is its only field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.KarPar;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SaveChildrenFateCardRequest extends IHttpRequest {

    /**
     * Every field is a String and stays null until its setter is called. Only age through sex,
     * seven fields in all, also have getters.
     */
    private String age;
    private String companyType;
    private String marriageHistory;
    private String portraitUrl;
    /**
     * The province and city codes are separate fields, each set with its own setter.
     */
    private String provinceCode;
    private String relationship;
    private String sex;
    private String childrenDesc;
    private String cityCode;
    private String companyName;
    private String edu;
    /**
     * The value is held as a single String, so any structure inside it must be built by the caller
     * before it is set.
     */
    private String familyInfoJsonArray;
    /**
     * Stays null when never set. Nothing here gives it a value.
     */
    private String id;
    private String mateSelectionDesc;
    private String name;
    @EncryptField
    private String userToken;

    public SaveChildrenFateCardRequest() {
        // The url is fixed when the object is created, so each instance targets the same endpoint.
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_9/saveChildrenFateCard.do";
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getMarriageHistory() {
        return marriageHistory;
    }

    public void setMarriageHistory(String marriageHistory) {
        this.marriageHistory = marriageHistory;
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

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * From here down the fields are set-only, with no matching getters.
     */
    public void setChildrenDesc(String childrenDesc) {
        this.childrenDesc = childrenDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setFamilyInfoJsonArray(String familyInfoJsonArray) {
        this.familyInfoJsonArray = familyInfoJsonArray;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMateSelectionDesc(String mateSelectionDesc) {
        this.mateSelectionDesc = mateSelectionDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
