/*
 * Collects what an applicant submits to apply for matchmaker authentication: the user token, a
 * real name, an id number and four further document fields. The constructor points url at
 * applyPublicMatchmakerAuth.do under the 5_11_4 segment, unlike the 5_10_0 segment used by the
 * account requests in this package. Only userToken is marked @EncryptField; the name and the id
 * number carry no such mark. The class also declares Serializable, so its own String fields take
 * part in Java serialization.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

import java.io.Serializable;

@EncryptRequest
public class ApplyMatchmakerAuthRequest extends IHttpRequest implements Serializable {
	@EncryptField
	private String userToken;

	private String realName;
	/**
	 * cardPositive, cardNegative, householdRegister and handHeld are plain strings whose contents
	 * the caller sets; nothing here checks them.
	 */
	private String cardPositive;
	private String cardNegative;
	private String householdRegister;
	private String idNo;
	private String handHeld;

	public ApplyMatchmakerAuthRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_4" + "/applyPublicMatchmakerAuth.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(final String realName) {
		this.realName = realName;
	}

	public String getCardPositive() {
		return cardPositive;
	}

	public void setCardPositive(final String cardPositive) {
		this.cardPositive = cardPositive;
	}

	public String getCardNegative() {
		return cardNegative;
	}

	public void setCardNegative(final String cardNegative) {
		this.cardNegative = cardNegative;
	}

	public String getHouseholdRegister() {
		return householdRegister;
	}

	public void setHouseholdRegister(final String householdRegister) {
		this.householdRegister = householdRegister;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(final String idNo) {
		this.idNo = idNo;
	}

	public String getHandHeld() {
		return handHeld;
	}

	public void setHandHeld(final String handHeld) {
		this.handHeld = handHeld;
	}
}
