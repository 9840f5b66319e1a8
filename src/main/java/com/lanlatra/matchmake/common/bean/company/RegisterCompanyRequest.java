/*
 * Request for registering a company. The constructor writes the registerCompany.do endpoint, built
 * on WebUrl.WEB_BASE_ADDRESS, into the inherited url field. Callers then fill in the company
 * details through the setters. The class is marked @EncryptRequest, and userToken is its only
 * field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 注册公司请求
 *
 */
@EncryptRequest
public class RegisterCompanyRequest extends IHttpRequest{

	/**
	 * Only this field is annotated for encryption, so the company data below stays unmarked.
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
	 * Longitude and latitude are plain strings, so this class checks neither their format nor
	 * their range and keeps whatever the caller passes.
	 */
	private String longitude;

	private String latitude;

	private String topCompanyId;

	private String guildId;

	private String youthId;

	private String logoUrl;
	
	private String areaCode;

	/**
	 * The endpoint is fixed here rather than passed in, so every instance targets the same path.
	 * No field is initialised, so any field whose setter is never called stays null.
	 */
	public RegisterCompanyRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/registerCompany.do";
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

	/**
	 * areaCode is the only field with a getter. Callers outside this class can set the other
	 * fields but cannot read them back.
	 */
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
