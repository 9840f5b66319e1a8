/*
 * Request that sends a company's full set of editable details (name, region codes, address, size,
 * industry, type, description, licence picture, coordinates, parent, guild and youth ids, logo,
 * and company id) with the user's token. Every field is a String filled through its own setter,
 * and each getter returns the value as stored, null if never set. The constructor fixes the
 * endpoint, and only userToken is marked @EncryptField. No setter checks its input, and none
 * depends on another, so calls can come in any order.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_修改公司信息
 */

@EncryptRequest
public class UpdateCompanyDetailRequest extends IHttpRequest {
    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;
    /**
     * companyName	公司名称
     */
    private String companyName;
    /**
     * provinceCode	省Code
     */
    private String provinceCode;
    /**
     * cityCode	市Code
     */
    private String cityCode;
    /**
     * streetCode	街道Code
     */
    private String streetCode;
    /**
     * address	公司详细地址
     */
    private String address;
    /**
     * memberSize	公司规模(工人,1-50,50-100,100-500,500-1000,1000-2000,2000-5000,5000以上)
     */
    private String memberSize;
    /**
     * industry	行业
     */
    private String industry;
    /**
     * companyType	公司性质
     */
    private String companyType;
    /**
     * description	公司介绍
     */
    private String description;
    /**
     * cardPic 营业执照照片字符串
     */
    private String cardPic;
    /**
     * longitude    经度
     */
    private String longitude;
    /**
     * latitude    纬度
     */
    private String latitude;
    /**
     * topCompanyId 上层公司id
     */
    private String topCompanyId;
    /**
     * guildId 公会id
     */
    private String guildId;
    /**
     * youthId 青年汇id
     */
    private String youthId;
    /**
     * logoUrl logoUrl
     */
    private String logoUrl;
    /**
     * 公司id
     */
    private String companyId;
    /**
     * areaCode  区县id
     */
    private String areaCode;

    /**
     * Each instance targets this path appended to WebUrl.WEB_BASE_ADDRESS in the inherited url
     * field.
     */
    public UpdateCompanyDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyDetail.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getAddress() {
        return address;
    }

    public String getMemberSize() {
        return memberSize;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDescription() {
        return description;
    }

    public String getCardPic() {
        return cardPic;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getTopCompanyId() {
        return topCompanyId;
    }

    public String getGuildId() {
        return guildId;
    }

    public String getYouthId() {
        return youthId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Province, city, street and area codes are set one by one; nothing here checks that they
     * belong together.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Any string is kept; the listed size ranges are not enforced by this class.
     */
    public void setMemberSize(String memberSize) {
        this.memberSize = memberSize;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    /**
     * Longitude and latitude are held as strings and never parsed, so malformed numbers pass
     * through unchanged.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setTopCompanyId(String topCompanyId) {
        this.topCompanyId = topCompanyId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public void setYouthId(String youthId) {
        this.youthId = youthId;
    }

    /**
     * Same logo field that UpdateCompanyLogoRequest sends on its own, here sent together with the
     * other details.
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Null until setAreaCode is called, like every other field in this class.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Identifies which company the details apply to; it is kept separate from topCompanyId.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
