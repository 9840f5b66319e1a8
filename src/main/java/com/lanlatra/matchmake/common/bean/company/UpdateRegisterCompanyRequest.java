package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * Carries the same company fields as RegisterCompanyRequest, plus a company id.
 */
@EncryptRequest
public class UpdateRegisterCompanyRequest extends IHttpRequest{

	/**
	 * Only the user token is marked for encryption.
	 */
	@EncryptField
	private String userToken;

	/**
	 * Stays null until setCompanyId is called, because the constructor sets only the url.
	 */
	private String companyId;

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
	 * Coordinates are kept as text, with no parsing or range check here.
	 */
	private String longitude;

	private String latitude;

	private String topCompanyId;

	private String guildId;

	private String youthId;

	private String logoUrl;

	private String areaCode;

	/**
	 * The endpoint path prefix differs from the one used by RegisterCompanyRequest and
	 * UpdateCompanyDetailRequest, so the three classes are not interchangeable.
	 */
	public UpdateRegisterCompanyRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_7/updateRegisterCompany.do";
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @param provinceCode the provinceCode to set
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * @param cityCode the cityCode to set
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * @param streetCode the streetCode to set
	 */
	public void setStreetCode(String streetCode) {
		this.streetCode = streetCode;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @param memberSize the memberSize to set
	 */
	public void setMemberSize(String memberSize) {
		this.memberSize = memberSize;
	}

	/**
	 * @param industry the industry to set
	 */
	public void setIndustry(String industry) {
		this.industry = industry;
	}

	/**
	 * @param companyType the companyType to set
	 */
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param cardPic the cardPic to set
	 */
	public void setCardPic(String cardPic) {
		this.cardPic = cardPic;
	}

	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @param topCompanyId the topCompanyId to set
	 */
	public void setTopCompanyId(String topCompanyId) {
		this.topCompanyId = topCompanyId;
	}

	/**
	 * @param guildId the guildId to set
	 */
	public void setGuildId(String guildId) {
		this.guildId = guildId;
	}

	/**
	 * @param youthId the youthId to set
	 */
	public void setYouthId(String youthId) {
		this.youthId = youthId;
	}

	/**
	 * @param logoUrl the logoUrl to set
	 */
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		// Area code is the only field readable through a getter.
		return areaCode;
	}

	/**
	 * @param areaCode the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(String companyId) {
		// The setters can be called in any order. Nothing here checks that fields were filled
		// before the request is used.
		this.companyId = companyId;
	}

}
