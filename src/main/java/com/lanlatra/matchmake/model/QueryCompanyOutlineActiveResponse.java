/*
 * Response model carrying a list of ActiveItem entries. The list has only a getter and is null
 * until something assigns it.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryCompanyOutlineActiveResponse extends RequestReponse{
	
	private ArrayList<ActiveItem> companyOutlineActiveList;

	public ArrayList<ActiveItem> getCompanyOutlineActiveList() {
		return companyOutlineActiveList;
	}


}
