/*
 * Carries companyId from the register-company reply. There is no setter, so getCompanyId returns
 * null until something assigns the field.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 注册公司响应体
 *
 */
public class RegisterCompanyResponse extends RequestReponse{

	private String companyId;

	public String getCompanyId() {
		return companyId;
	}


}
