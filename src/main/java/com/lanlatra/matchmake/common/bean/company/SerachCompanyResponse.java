package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.CompanyContent.CompanyItem;

import java.util.ArrayList;

/**
 * Holds only the company list, without the concern list that SearchCompanyResponse also carries.
 */
public class SerachCompanyResponse extends RequestReponse{
	
	private ArrayList<CompanyItem> companyList;

	public ArrayList<CompanyItem> getCompanyList() {
		return companyList;
	}

}
