/*
 * Request for editing an existing company's details, sent to updateCompanyDetail.do under
 * WebUrl.WEB_BASE_ADDRESS, which the constructor stores in the inherited url field. It carries the
 * same company fields as RegisterCompanyRequest plus companyId. Unlike that class, every field
 * here has a getter, so a caller can read back what it has set. Only userToken is annotated
 * @EncryptField within this @EncryptRequest class.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 修改公司信息请求体
 *
 */
@EncryptRequest
public class UpdateCompanyDetailRequest extends IHttpRequest{

	/**
	 * getUserToken returns this value exactly as set, because nothing in this class transforms it.
	 */
	@EncryptField
	private String userToken;

	private String companyName;

	private String provinceCode;

	private String cityCode;

	private String streetCode;

	private String address;

	private String memberSize;

	private String industry;

	private String companyType;

	private String description;

	private String cardPic;

	/**
	 * Both coordinates are strings, so their format and range are whatever the caller supplies.
	 */
	private String longitude;

	private String latitude;

	private String topCompanyId;

	private String guildId;

	private String youthId;

	private String logoUrl;
	
	private String areaCode;
	
	/**
	 * Names the company the edit applies to. It is the one field this request adds to the set used
	 * by RegisterCompanyRequest.
	 */
	private String companyId;


	/**
	 * No field is initialised here, so every getter returns null for any field whose setter was
	 * never called.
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
	/**
	 * The getter sits apart from the other getters, but it reads the same companyId that
	 * setCompanyId writes.
	 */
	public String getCompanyId() {
		return companyId;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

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

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	/**
	 * Without this call, companyId stays null and the request names no company to update.
	 */
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
}
