/*
 * Adds one CompanyGroupDetail, held as companyGroup, to RequestReponse and sets it to null
 * explicitly; GetCompanyGroupDetailResponse has the same field name and type.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 查詢企业群資訊Response
 *
 */
public class GetCompanyGroupResponse extends RequestReponse
{
	private static final boolean DEBUG = true;
	private static final String TAG = GetCompanyGroupResponse.class.getSimpleName();
	
	/*企业群資訊*/
	private CompanyGroupDetail companyGroup = null;
	
	public CompanyGroupDetail getCompanyGroup() 
	{
		return companyGroup;
	}
	
	public void setCompanyGroup(CompanyGroupDetail companyGroup) 
	{
		this.companyGroup = companyGroup;
	}
	
}
