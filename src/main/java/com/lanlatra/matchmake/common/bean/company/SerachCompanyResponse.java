/*
 * Response with a single companyList of CompanyItem. The getter returns null until the field is
 * filled, since no setter exists here.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent.CompanyItem;

import java.util.ArrayList;

public class SerachCompanyResponse extends RequestReponse{
	
	private ArrayList<CompanyItem> companyList;

	public ArrayList<CompanyItem> getCompanyList() {
		return companyList;
	}

}
