/*
 * Search response holding two CompanyItem lists, companyList and concernCompanyMapList. Each has a
 * getter but no setter, so either getter returns null if its field was never filled, and callers
 * must check before iterating.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent.CompanyItem;

import java.util.ArrayList;

public class SearchCompanyResponse extends RequestReponse{
	
	private ArrayList<CompanyItem> companyList;
	private ArrayList<CompanyItem> concernCompanyMapList;

	public ArrayList<CompanyItem> getCompanyList() {
		return companyList;
	}
	public ArrayList<CompanyItem> getConcernCompanyMapList(){
		return concernCompanyMapList;
	}

}
