/*
 * Adds one CompanyGroupDetail, held as companyGroup, to RequestReponse, with the same field name
 * and type as GetCompanyGroupResponse.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 查询企业群详情
 */
public class GetCompanyGroupDetailResponse extends RequestReponse 
{
	private CompanyGroupDetail companyGroup;

	public CompanyGroupDetail getCompanyGroup() 
	{
		return companyGroup;
	}

	public void setCompanyGroup(CompanyGroupDetail companyGroup) 
	{
		this.companyGroup = companyGroup;
	}
	
}
