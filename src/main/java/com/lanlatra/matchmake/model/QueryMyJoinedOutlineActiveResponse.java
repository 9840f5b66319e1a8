/*
 * Response model carrying the joined-activity list as ActiveItem entries. It has only a getter and
 * the list is null until assigned.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryMyJoinedOutlineActiveResponse extends RequestReponse{
	
	private ArrayList<ActiveItem> myOutlineActiveList;

	public ArrayList<ActiveItem> getMyOutlineActiveList() {
		return myOutlineActiveList;
	}


}
